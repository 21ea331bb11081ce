/*
 * Shows one invitation record in four TextViews and keeps them in step with the record's
 * observable fields. setAdapter stores the record, marks flag 0 and requests a rebind.
 * executeBindings then registers each of the four fields in its own local slot and copies its
 * value into the matching view, so a later change to any field reruns that pass through
 * onFieldChange. The index i ties together field i, registration slot i and mboundViews[i].
 */
package com.bellano.module_person.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.seldenor.lpublic.BR;
import com.bellano.module_person.ui.recommend.RecommendVModel;

/**
 * Binds person_item_recommend to an invitation record: the phone, the reward, the status and the time.
 */
public class PersonItemRecommendBindingImpl extends PersonItemRecommendBinding {

    /** the record's fields, in the order of the slots 1 to 4 */
    private final TextView[] mboundViews = new TextView[4];

    public PersonItemRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five binding slots: slot 0 is the root, and slots 1 to 4 hold the four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private PersonItemRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots, one for each observed record field.
        super(bindingComponent, root, 4);
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        for (int i = 0; i < 4; i++) {
            // Slots are shifted by one because slot 0 is the root; for example, mboundViews[2]
            // comes from bindings[3].
            mboundViews[i] = (TextView) bindings[i + 1];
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
        if (BR.adapter == variableId) {
            setAdapter((RecommendVModel.RecommendItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAdapter(@Nullable RecommendVModel.RecommendItem adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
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
        RecommendVModel.RecommendItem item = mAdapter;
        // With no record, four null fields clear every registration and blank every text view.
        @SuppressWarnings("unchecked")
        ObservableField<String>[] fields = item == null ? new ObservableField[4]
                : new ObservableField[] {item.getPhone(), item.getPrice(), item.getStatusText(), item.getTime()};
        // For example, when i is 2, the status text is registered in slot 2 and written into
        // mboundViews[2].
        for (int i = 0; i < 4; i++) {
            updateRegistration(i, fields[i]);
            TextViewBindingAdapter.setText(mboundViews[i], fields[i] == null ? null : fields[i].get());
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter and its fields
        flag 1 (0x2L): null
    flag mapping end*/
}
