/*
 * Declares the typed handle for the dialog_verify_no_pass layout: one remark TextView plus a
 * bindable UserAgreementViewModel slot whose setter a subclass provides. Each inflate or bind
 * overload funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_verify_no_pass and casts to this type. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent().
 */
package cn.seldenor.mlogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.mlogin.R;
import cn.seldenor.mlogin.viewmodel.dialog.UserAgreementViewModel;

public abstract class DialogVerifyNoPassBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAgreementRemark;

  @Bindable
  public UserAgreementViewModel viewModel;

  /**
   * The local field count passes through to the base class, which uses it for observable-field
   * registrations.
   */
  public DialogVerifyNoPassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAgreementRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgreementRemark = tvAgreementRemark;
  }

  public abstract void setViewModel(@Nullable UserAgreementViewModel viewModel);

  @Nullable
  public UserAgreementViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static DialogVerifyNoPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated dialog view to root; false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVerifyNoPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogVerifyNoPassBinding) ViewDataBinding.<DialogVerifyNoPassBinding>inflateInternal(inflater, R.layout.dialog_verify_no_pass, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVerifyNoPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVerifyNoPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view without container layout
    // parameters.
    return (DialogVerifyNoPassBinding) ViewDataBinding.<DialogVerifyNoPassBinding>inflateInternal(inflater, R.layout.dialog_verify_no_pass, null, false, component);
  }

  public static DialogVerifyNoPassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVerifyNoPassBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view rather than inflating a new one; the cast assumes the binding found
    // is of this type.
    return (DialogVerifyNoPassBinding)bind(component, view, R.layout.dialog_verify_no_pass);
  }
}
