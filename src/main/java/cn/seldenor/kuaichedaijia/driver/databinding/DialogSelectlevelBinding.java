/*
 * Declares the base binding for the select-level dialog layout: a recycler view reference, a
 * bindable SelectLevelViewModel, and static factories that create or attach a binding for
 * R.layout.dialog_selectlevel. The factories without a component argument forward to their
 * overloads with DataBindingUtil.getDefaultComponent. Those overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result to this type. A
 * subclass supplies setModel and the binding pass.
 */
package cn.seldenor.kuaichedaijia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.kuaichedaijia.driver.R;
import cn.seldenor.kuaichedaijia.driver.viewmodel.dialog.SelectLevelViewModel;
import cn.seldenor.lpublic.view.AutoBindingRecycleView;

public abstract class DialogSelectlevelBinding extends ViewDataBinding {
    @NonNull
    public final AutoBindingRecycleView recyclerView;
    @Bindable
    public SelectLevelViewModel model;

    public DialogSelectlevelBinding(Object obj, View view, int i, AutoBindingRecycleView autoBindingRecycleView) {
        // i is passed through to ViewDataBinding as the number of observable fields the subclass
        // tracks.
        super(obj, view, i);
        this.recyclerView = autoBindingRecycleView;
    }

    @NonNull
    public static DialogSelectlevelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSelectlevelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When z is true, the inflated root is added to viewGroup; obj is the DataBindingComponent
        // typed as Object.
        return (DialogSelectlevelBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_selectlevel, viewGroup, z, obj);
    }

    @NonNull
    public static DialogSelectlevelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSelectlevelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and without attaching, so the caller places the root view.
        return (DialogSelectlevelBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_selectlevel, null, false, obj);
    }

    public static DialogSelectlevelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSelectlevelBinding bind(@NonNull View view, @Nullable Object obj) {
        return (DialogSelectlevelBinding) ViewDataBinding.bind(obj, view, R.layout.dialog_selectlevel);
    }

    @Nullable
    public SelectLevelViewModel getModel() {
        return this.model;
    }

    public abstract void setModel(@Nullable SelectLevelViewModel selectLevelViewModel);
}
