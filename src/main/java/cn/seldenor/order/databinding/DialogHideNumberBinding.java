/*
 * Holds the two named views of the dialog_hide_number layout, titleLayout and privacyText, plus a
 * bindable OrderEvaluationDetailViewModel, and gives static ways to inflate the layout or wrap one
 * already inflated. All inflate paths end in ViewDataBinding.inflateInternal and bind ends in
 * ViewDataBinding.bind, each with R.layout.dialog_hide_number. The subclass supplies setViewModel.
 */
package cn.seldenor.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.order.R;
import cn.seldenor.order.viewmodel.OrderEvaluationDetailViewModel;

public abstract class DialogHideNumberBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView privacyText;

  /**
   * Set by the subclass's setViewModel and returned unchanged by getViewModel.
   */
  @Bindable
  public OrderEvaluationDetailViewModel viewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observable slots.
   */
  public DialogHideNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout titleLayout, TextView privacyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.privacyText = privacyText;
  }

  public abstract void setViewModel(@Nullable OrderEvaluationDetailViewModel viewModel);

  @Nullable
  public OrderEvaluationDetailViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Uses the default component. root gives the layout parameters and becomes the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static DialogHideNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHideNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHideNumberBinding>inflateInternal(inflater, R.layout.dialog_hide_number, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: attachToRoot is false and the caller adds the view.
   */
  @NonNull
  public static DialogHideNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHideNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogHideNumberBinding>inflateInternal(inflater, R.layout.dialog_hide_number, null, false, component);
  }

  /**
   * Wraps a view already holding dialog_hide_number rather than inflating one.
   */
  public static DialogHideNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHideNumberBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogHideNumberBinding)bind(component, view, R.layout.dialog_hide_number);
  }
}
