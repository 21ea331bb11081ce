/*
 * Holds the views of the dialog_help layout that callers reach by name, plus the bindable
 * HelpViewModel, and offers static ways to inflate that layout or wrap one already inflated. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.dialog_help, and bind
 * ends in ViewDataBinding.bind with the same id. A subclass supplies setViewModel.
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
import cn.seldenor.order.viewmodel.HelpViewModel;

public abstract class DialogHelpBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView promptText;

  @NonNull
  public final TextView confirmText;

  /**
   * Written by the subclass's setViewModel; getViewModel just returns it.
   */
  @Bindable
  public HelpViewModel viewModel;

  /**
   * _localFieldCount is how many observable slots the subclass tracks, and it goes straight to
   * ViewDataBinding.
   */
  public DialogHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout titleLayout, TextView titleText, TextView promptText, TextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.promptText = promptText;
    this.confirmText = confirmText;
  }

  public abstract void setViewModel(@Nullable HelpViewModel viewModel);

  @Nullable
  public HelpViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Uses the default DataBindingComponent. root gives the layout parameters and, when attachToRoot
   * is true, also becomes the parent.
   */
  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHelpBinding>inflateInternal(inflater, R.layout.dialog_help, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller adds the view itself.
   */
  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogHelpBinding>inflateInternal(inflater, R.layout.dialog_help, null, false, component);
  }

  /**
   * Attaches to a view that already holds dialog_help instead of inflating a new one.
   */
  public static DialogHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHelpBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogHelpBinding)bind(component, view, R.layout.dialog_help);
  }
}
