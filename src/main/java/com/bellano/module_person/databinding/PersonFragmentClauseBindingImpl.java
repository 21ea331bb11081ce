/*
 * Connects two clickable views to ClauseVModel. Each view gets a ClickListeners carrying its own
 * id, and onClick hands that id to the model's handleEvent. Setting the model, a field change or
 * invalidation sets bits in mDirtyFlags and requests a rebind, but executeBindings writes nothing
 * to views and only clears the bits.
 */
package com.bellano.module_person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.base.login.generated.callback.ClickListeners;
import cn.seldenor.lpublic.BR;
import com.bellano.module_person.ui.setting.clause.ClauseVModel;

/**
 * Binds person_fragment_clause to ClauseVModel: the user agreement and the privacy policy to handleEvent(1) and (2).
 */
public class PersonFragmentClauseBindingImpl extends PersonFragmentClauseBinding implements ClickListeners.ClickHandler {


    public PersonFragmentClauseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots; 1 and 2 become the clickable views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private PersonFragmentClauseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        for (Object view : bindings) {
            // Null-checked because not every slot holds a view.
            if (view != null) ((View) view).setTag(null);
        }
        ((View) bindings[1]).setOnClickListener(new ClickListeners(this, 1));
        ((View) bindings[2]).setOnClickListener(new ClickListeners(this, 2));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is set here; setViewModel and onFieldChange add 0x1.
            mDirtyFlags = 0x2L;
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
            setViewModel((ClauseVModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ClauseVModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports every field change as relevant, whatever its ids.
        return true;
    }

    @Override
    protected void executeBindings() {
        // No view is written; clearing the flags is what makes hasPendingBindings turn false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId is the id given to ClickListeners, 1 or 2, passed on as is: tapping the view in
        // slot 2 calls handleEvent(2).
        ClauseVModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.handleEvent(sourceId);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel and its fields
        flag 1 (0x2L): null
    flag mapping end*/
}
