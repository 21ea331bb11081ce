/*
 * Connects two edit boxes and one clickable view to CancellationVModel. Setting the model or
 * invalidating sets bits in mDirtyFlags and requests a rebind; executeBindings snapshots and
 * clears those bits, copies the model's title and content into the boxes, and attaches watchers
 * that send each edit back. A click goes to the model's handleEvent.
 */
package com.bellano.module_person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.base.login.generated.callback.ClickListeners;
import cn.seldenor.lpublic.BR;
import com.bellano.module_person.ui.setting.cancellation.CancellationVModel;

/**
 * Binds person_fragment_cancellation to CancellationVModel: the feedback's title and content two-way, its submit
 * button to handleEvent(1).
 */
public class PersonFragmentCancellationBindingImpl extends PersonFragmentCancellationBinding implements ClickListeners.ClickHandler {

    /**
     * Inverse listener: after an edit of the title box, copies its text into the model; with no
     * model set, the edit goes nowhere.
     */
    private final InverseBindingListener titleChanged = () -> {
        if (mViewModel != null) mViewModel.setTitle(TextViewBindingAdapter.getTextString(etFeedbackTitle));
    };
    /**
     * Same for the content box, through setContent.
     */
    private final InverseBindingListener contentChanged = () -> {
        if (mViewModel != null) mViewModel.setContent(TextViewBindingAdapter.getTextString(etFeedbackContent));
    };

    public PersonFragmentCancellationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: 1 and 2 are the edit boxes, 3 is the view given the click
        // listener.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private PersonFragmentCancellationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.EditText) bindings[1], (android.widget.EditText) bindings[2]);
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        ((View) bindings[3]).setOnClickListener(new ClickListeners(this, 3));
        setRootTag(root);
        // Sets both bits, so the first executeBindings fills the texts and attaches the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((CancellationVModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CancellationVModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 alone: the next executeBindings rewrites the texts but does not reattach
        // watchers.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CancellationVModel viewModel = mViewModel;
        // Texts are written only when bit 0x1 is set and a model exists; with flags 0x3 and a null
        // model, only the watchers are attached.
        if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
            TextViewBindingAdapter.setText(etFeedbackTitle, viewModel.getTitle());
            TextViewBindingAdapter.setText(etFeedbackContent, viewModel.getContent());
        }
        // Bit 0x2 is set only by invalidateAll, so watchers are attached at the first bind and
        // after each full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(etFeedbackTitle, null, null, null, titleChanged);
            TextViewBindingAdapter.setTextWatcher(etFeedbackContent, null, null, null, contentChanged);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId is ignored: the one listener, id 3, leads to handleEvent(1), and nothing
        // happens without a model.
        CancellationVModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.handleEvent(1);
        }
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x3; readers
     * and writers lock on this.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
