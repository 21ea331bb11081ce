/*
 * Abstract base for the fare form's binding. It has no views of its own, only a bindable
 * SubstituteTaxationFormViewModel in mVm that subclasses assign through setVm; getVm returns it,
 * or null until set.
 */
package cn.seldenor.msubstitute.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.msubstitute.viewmodel.SubstituteTaxationFormViewModel;

/** Base type of the fare form's binding (substitute_activity_taxation_form); its variable is vm. */
public abstract class SubstituteActivityTaxationFormBinding extends ViewDataBinding {
    @Bindable
    protected SubstituteTaxationFormViewModel mVm;

    /**
     * Framework arguments go up unchanged; the implementing subclass passes 2 local fields.
     */
    protected SubstituteActivityTaxationFormBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(@Nullable SubstituteTaxationFormViewModel vm);

    @Nullable
    public SubstituteTaxationFormViewModel getVm() {
        return mVm;
    }
}
