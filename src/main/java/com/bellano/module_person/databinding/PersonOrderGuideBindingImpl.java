/*
 * Connects the order guide page to its view model through a single click handler. The constructor
 * maps three view slots, clears their tags and attaches a listener to the slot 1 view, which
 * routes clicks back to onClick here. The view model is read only at click time, so
 * executeBindings has nothing to copy into views and just clears the dirty flags.
 */
package com.bellano.module_person.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.base.login.generated.callback.ClickListeners;
import cn.seldenor.lpublic.BR;
import com.bellano.module_person.R;
import com.bellano.module_person.ui.guide.OrderGuideViewModel;

/**
 * Binds person_order_guide to OrderGuideViewModel: its button to canProceed(1), which shows the guide's popup.
 */
public class PersonOrderGuideBindingImpl extends PersonOrderGuideBinding implements ClickListeners.ClickHandler {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Puts the view with id pb_load_progress in slot 2 of the bindings array, which the
        // constructor then casts to a ProgressBar.
        sViewsWithIds.put(R.id.pb_load_progress, 2);
    }

    public PersonOrderGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PersonOrderGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable is registered, since executeBindings reads nothing from
        // the model.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0], (android.widget.ProgressBar) bindings[2]);
        for (Object view : bindings) {
            // The null check skips any slot that mapBindings left empty.
            if (view != null) ((View) view).setTag(null);
        }
        ((View) bindings[1]).setOnClickListener(new ClickListeners(this, 1));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            setViewModel((OrderGuideViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable OrderGuideViewModel viewModel) {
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
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        OrderGuideViewModel viewModel = mViewModel;
        // Before a view model is set, a click does nothing. The sourceId is not consulted, so any
        // click routed here calls canProceed(1).
        if (viewModel != null) {
            viewModel.canProceed(1);
        }
    }

    /**
     * The constructor's invalidateAll sets this to 0x2, so a first executeBindings is due, and
     * that pass zeroes it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel and its fields
        flag 1 (0x2L): null
    flag mapping end*/
}
