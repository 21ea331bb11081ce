/*
 * Shows an activity description's message in the root TextView and keeps that text current.
 * Setting the model marks flag 0 and requests a rebind. executeBindings then reads the model's
 * message field and registers it as observed field 0, so a later change to that field comes back
 * through onFieldChange, and it copies the field's value into the text. The constructor's
 * invalidateAll forces a first pass even before any model is given.
 */
package com.bellano.module_person.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.seldenor.lpublic.BR;
import com.bellano.module_person.ui.recommend.PersonalRecommendVModel;

/**
 * Binds person_item_activity_description to an activity's description (variable model): its text.
 */
public class PersonItemActivityDescriptionBindingImpl extends ViewDataBinding {

    @NonNull
    private final TextView mboundView0;
    @Nullable
    private PersonalRecommendVModel.ActivityDescriptionItem mModel;

    public PersonItemActivityDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field slot is reserved, for the observed message field.
        super(bindingComponent, root, 1);
        // The layout's root is itself the TextView, so no child lookup is needed.
        this.mboundView0 = (TextView) root;
        this.mboundView0.setTag(null);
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
        if (BR.model == variableId) {
            this.mModel = (PersonalRecommendVModel.ActivityDescriptionItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.model);
            super.requestRebind();
            return true;
        }
        return false;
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
        // With a null model, message is null, which drops any registration in slot 0 and blanks
        // the text.
        ObservableField<String> message = mModel == null ? null : mModel.getMessageField();
        updateRegistration(0, message);
        TextViewBindingAdapter.setText(mboundView0, message == null ? null : message.get());
    }

    /**
     * All bits start set. The constructor's invalidateAll narrows them to 0x2, which still makes
     * hasPendingBindings true until executeBindings zeroes them.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model and its messageField
        flag 1 (0x2L): null
    flag mapping end*/
}
