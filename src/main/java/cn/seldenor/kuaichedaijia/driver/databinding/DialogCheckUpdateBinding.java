/*
 * Holds the bindable update-check model for the check-update dialog layout and provides static
 * factories that inflate or attach a binding for R.layout.dialog_check_update. No view fields are
 * exposed here; the subclass keeps its own references to the views it drives. Every overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind, uses the default
 * DataBindingComponent when none is passed, and casts the result to this type.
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
import cn.seldenor.kuaichedaijia.driver.viewmodel.SplashViewModel;

public abstract class DialogCheckUpdateBinding extends ViewDataBinding {

    /**
     * Read during executeBindings and on clicks; set it through setModel so a rebind is scheduled.
     */
    @Bindable
    public SplashViewModel.CheckUpdateDialog model;

    @Nullable
    public SplashViewModel.CheckUpdateDialog getModel() {
        return this.model;
    }

    public abstract void setModel(@Nullable SplashViewModel.CheckUpdateDialog checkUpdateDialog);

    /**
     * i is the number of observable fields the subclass registers, which it passes as 1.
     */
    public DialogCheckUpdateBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    @NonNull
    public static DialogCheckUpdateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCheckUpdateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (DialogCheckUpdateBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_check_update, viewGroup, z, obj);
    }

    @NonNull
    public static DialogCheckUpdateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCheckUpdateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent is used, so the caller must place the returned root view itself.
        return (DialogCheckUpdateBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_check_update, null, false, obj);
    }

    public static DialogCheckUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCheckUpdateBinding bind(@NonNull View view, @Nullable Object obj) {
        return (DialogCheckUpdateBinding) ViewDataBinding.bind(obj, view, R.layout.dialog_check_update);
    }
}
