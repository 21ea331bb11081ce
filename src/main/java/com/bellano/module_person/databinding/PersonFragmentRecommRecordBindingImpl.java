/*
 * Feeds the view model's record list into the screen's RecyclerView. executeBindings takes the
 * ObservableArrayList and registers it under local id 0, so a change to the list reaches
 * onFieldChange and schedules a rebind. It then hands the list to BindingAdapterKt.bindItems.
 * setViewModel and invalidateAll also set a dirty flag and schedule a bind.
 */
package com.bellano.module_person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.BaseBean;
import cn.seldenor.lpublic.BR;
import cn.seldenor.lpublic.config.BindingAdapterKt;
import com.bellano.module_person.ui.recommend.RecommendVModel;

/**
 * Binds person_fragment_recomm_record to RecommendVModel: the list of the selected tab's records (registerItems).
 */
public class PersonFragmentRecommRecordBindingImpl extends PersonFragmentRecommRecordBinding {

    @NonNull
    private final RecyclerView mboundView1;

    public PersonFragmentRecommRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots with the RecyclerView in slot 1; no id map is passed because no view is looked
        // up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private PersonFragmentRecommRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the list registered as id 0.
        super(bindingComponent, root, 1);
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        mboundView1 = (RecyclerView) bindings[1];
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
            setViewModel((RecommendVModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RecommendVModel viewModel) {
        // Storing the view model alone does nothing visible; the flag and the requested rebind
        // make executeBindings pick up its list.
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
            // Flag 0x1 for the list, and returning true makes ViewDataBinding schedule a rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared without being read, because the list is handed to bindItems on every pass.
            mDirtyFlags = 0;
        }
        RecommendVModel viewModel = mViewModel;
        ObservableArrayList<BaseBean> items = viewModel == null ? null : viewModel.getRegisterItems();
        // With no view model items is null, the old list loses its listener and bindItems receives
        // null.
        updateRegistration(0, items);
        BindingAdapterKt.bindItems(mboundView1, items);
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
