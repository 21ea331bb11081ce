/*
 * Abstract data-binding class for the dialog_authority_tip layout. It exposes the dialog's cancel,
 * confirm, content and title text views and holds an AuthorityTipViewModel. Its static bind and
 * inflate factories all resolve to ViewDataBinding.bind or inflateInternal with that layout id.
 * Unlike the promotion bindings, the subclass hands its views to this constructor, which keeps
 * them in final fields. setViewModel is left to the subclass.
 */
package cn.seldenor.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.order.R;
import cn.seldenor.order.dialog.AuthorityTipViewModel;

/**
 * 权限弹窗
 */
public abstract class DialogAuthorityTipBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView confirmText;

    // 权限描述
    @NonNull
    public final TextView contentText;
    // 权限提示
    @NonNull
    public final TextView titleText;
    /**
     * Read by getViewModel and written only through the subclass's setViewModel.
     */
    @Bindable
    public AuthorityTipViewModel viewModel;

    /**
     * The views are taken in the order cancel, confirm, content, title. All four are TextViews, so
     * swapped arguments would still compile but bind the wrong views.
     */
    public DialogAuthorityTipBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView cancelText, TextView confirmText, TextView contentText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    public static DialogAuthorityTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAuthorityTipBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from dialog_authority_tip; the cast holds only when that
        // layout's binding is this class or a subclass.
        return (DialogAuthorityTipBinding) ViewDataBinding.bind(component, view, R.layout.dialog_authority_tip);
    }

    @NonNull
    public static DialogAuthorityTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAuthorityTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching it, so the caller adds the root view to
        // the dialog.
        return (DialogAuthorityTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_authority_tip, null, false, component);
    }

    @NonNull
    public static DialogAuthorityTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAuthorityTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses root for inflation and attaches the view to it only when attachToRoot is true.
        return (DialogAuthorityTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_authority_tip, root, attachToRoot, component);
    }

    @Nullable
    public AuthorityTipViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Subclasses store the value in viewModel so that getViewModel returns it.
     */
    public abstract void setViewModel(@Nullable AuthorityTipViewModel viewModel);
}
