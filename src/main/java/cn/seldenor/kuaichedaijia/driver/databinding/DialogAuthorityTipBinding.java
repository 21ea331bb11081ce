/*
 * Declares the view fields and bindable model for the authority tip dialog layout, along with the
 * static factories that build or attach a binding for it. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_authority_tip,
 * passing the default DataBindingComponent when none is given, and casts the result to this type.
 * A subclass supplies setModel and the binding logic.
 */
package cn.seldenor.kuaichedaijia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.kuaichedaijia.driver.R;
import cn.seldenor.kuaichedaijia.driver.viewmodel.dialog.AuthorityTipViewModel;

public abstract class DialogAuthorityTipBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final TextView hintView;

    /**
     * Read by the subclass's executeBindings and click handler; write it through setModel so the
     * change is flagged and a rebind is requested.
     */
    @Bindable
    public AuthorityTipViewModel model;

    @Nullable
    public AuthorityTipViewModel getModel() {
        return this.model;
    }

    public abstract void setModel(@Nullable AuthorityTipViewModel authorityTipViewModel);

    /**
     * The views arrive in the order hint, confirm, cancel, content, which the subclass fills from
     * slots 2, 3, 4 and 1 of its mapped view array; i is passed on as the count of observable
     * fields the subclass tracks.
     */
    public DialogAuthorityTipBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.hintView = textView;
        this.confirmButton = textView2;
        this.cancelButton = textView3;
        this.contentView = textView4;
    }

    @NonNull
    public static DialogAuthorityTipBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAuthorityTipBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (DialogAuthorityTipBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_authority_tip, viewGroup, z, obj);
    }

    @NonNull
    public static DialogAuthorityTipBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAuthorityTipBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (DialogAuthorityTipBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_authority_tip, null, false, obj);
    }

    public static DialogAuthorityTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAuthorityTipBinding bind(@NonNull View view, @Nullable Object obj) {
        return (DialogAuthorityTipBinding) ViewDataBinding.bind(obj, view, R.layout.dialog_authority_tip);
    }
}
