/*
 * Holds the dial view and the view model but writes nothing into any view, because executeBindings
 * only clears the dirty flags. No observable is registered here, since the local field count is
 * zero. setViewModel and invalidateAll just mark a pending bind, which the next pass clears.
 */
package com.bellano.module_person.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.BR;
import com.bellano.module_person.R;
import com.bellano.module_person.ui.servicepoints.PersonalServicePointVModel;

/**
 * Binds person_fragment_servicepoints to PersonalServicePointVModel: the dial, which the page sets.
 */
public class PersonFragmentServicepointsBindingImpl extends PersonFragmentServicepointsBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Puts the dial at slot 1 of the two-slot bindings array.
        sViewsWithIds.put(R.id.dashboard_view, 1);
    }

    public PersonFragmentServicepointsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private PersonFragmentServicepointsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields because nothing is observed.
        super(bindingComponent, root, 0, (com.bellano.module_person.widget.DashboardView) bindings[1]);
        for (Object view : bindings) {
            // Null slots are skipped, so a slot without a view does not throw.
            if (view != null) ((View) view).setTag(null);
        }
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
            setViewModel((PersonalServicePointVModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PersonalServicePointVModel viewModel) {
        // The view model is only stored and announced through BR.viewModel; no view in this class
        // reads it.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sets the same flag 0x1 as setViewModel, and returning true makes ViewDataBinding
        // schedule a rebind.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole bind; hasPendingBindings stays false until the next set
        // or invalidate.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Replaced with 0x2 by the constructor's invalidateAll before any bind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel and its fields
        flag 1 (0x2L): null
    flag mapping end*/
}
