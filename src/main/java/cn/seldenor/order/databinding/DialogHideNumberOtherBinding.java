/*
 * Holds the six named views of the dialog_hide_number_other layout, among them an EditText, plus a
 * bindable OrderEvaluationDetailViewModel, and gives static ways to inflate that layout or wrap
 * one already inflated. The constructor only stores what it is given, so which layout view lands
 * in each field is decided by the subclass that supplies the arguments. All inflate paths end in
 * ViewDataBinding.inflateInternal and bind ends in ViewDataBinding.bind, each with
 * R.layout.dialog_hide_number_other.
 */
package cn.seldenor.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.order.R;
import cn.seldenor.order.viewmodel.OrderEvaluationDetailViewModel;

public abstract class DialogHideNumberOtherBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNumber;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView title2Text;

  @NonNull
  public final TextView promptText;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Set by the subclass's setViewModel; getViewModel returns it unchanged.
   */
  @Bindable
  public OrderEvaluationDetailViewModel viewModel;

  /**
   * Fields are assigned in argument order, and _localFieldCount goes straight to ViewDataBinding.
   */
  public DialogHideNumberOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNumber, LinearLayout rootLayout, TextView tvPrompt, TextView title2Text,
      TextView promptText, TextView tvTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNumber = etNumber;
    this.rootLayout = rootLayout;
    this.tvPrompt = tvPrompt;
    this.title2Text = title2Text;
    this.promptText = promptText;
    this.tvTitle2 = tvTitle2;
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
  public static DialogHideNumberOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHideNumberOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHideNumberOtherBinding>inflateInternal(inflater, R.layout.dialog_hide_number_other, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller places the view.
   */
  @NonNull
  public static DialogHideNumberOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHideNumberOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogHideNumberOtherBinding>inflateInternal(inflater, R.layout.dialog_hide_number_other, null, false, component);
  }

  /**
   * Wraps a view that already holds dialog_hide_number_other instead of inflating one.
   */
  public static DialogHideNumberOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHideNumberOtherBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogHideNumberOtherBinding)bind(component, view, R.layout.dialog_hide_number_other);
  }
}
