/*
 * Abstract binding for the dialog_confirm_pay layout that holds a DeleteTipViewModel as its
 * bindable variable and offers static inflate and bind helpers. It exposes no view fields, so
 * DialogConfirmPayBindingImpl keeps the views itself. Subclasses implement setViewModel, and
 * getViewModel returns whatever mViewModel currently holds.
 */
package cn.seldenor.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.order.R;
import cn.seldenor.order.dialog.DeleteTipViewModel;

public abstract class DialogConfirmPayBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setViewModel and read by its executeBindings and click callback;
     * it is null until a model is stored.
     */
    @Bindable
    public DeleteTipViewModel mViewModel;

    /**
     * The field count is the number of observable slots the subclass registers.
     */
    public DialogConfirmPayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Uses the default DataBindingComponent; when attachToRoot is true, the inflated view is added
     * to root.
     */
    @NonNull
    public static DialogConfirmPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogConfirmPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogConfirmPayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_confirm_pay, root, attachToRoot, component);
    }

    @NonNull
    public static DialogConfirmPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching the view.
     */
    @Deprecated
    @NonNull
    public static DialogConfirmPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogConfirmPayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_confirm_pay, null, false, component);
    }

    public static DialogConfirmPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogConfirmPayBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding built for dialog_confirm_pay is cast to this type.
        return (DialogConfirmPayBinding) ViewDataBinding.bind(component, view, R.layout.dialog_confirm_pay);
    }

    public abstract void setViewModel(@Nullable DeleteTipViewModel deleteTipViewModel);

    @Nullable
    public DeleteTipViewModel getViewModel() {
        return this.mViewModel;
    }
}
