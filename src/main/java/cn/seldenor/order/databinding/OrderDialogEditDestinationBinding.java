/*
 * Declares the edit-destination dialog binding. It holds no view fields, only an
 * OrderEditDestinationViewModel slot, and offers static inflate and bind entry points over
 * order_dialog_edit_destination. The concrete subclass supplies setViewModel. The overloads
 * without a component use DataBindingUtil's default one.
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

import cn.seldenor.order.viewmodel.dialog.OrderEditDestinationViewModel;

public abstract class OrderDialogEditDestinationBinding extends ViewDataBinding {
  /**
   * Holds the model last passed to setViewModel. getViewModel returns it, and it is null until one
   * is set.
   */
  @Bindable
  public OrderEditDestinationViewModel mViewModel;

  public OrderDialogEditDestinationBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable OrderEditDestinationViewModel viewModel);

  @Nullable
  public OrderEditDestinationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OrderDialogEditDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDialogEditDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderDialogEditDestinationBinding>inflateInternal(inflater, cn.seldenor.order.R.layout.order_dialog_edit_destination, root, attachToRoot, component);
  }

  @NonNull
  public static OrderDialogEditDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDialogEditDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result anywhere.
    return ViewDataBinding.<OrderDialogEditDestinationBinding>inflateInternal(inflater, cn.seldenor.order.R.layout.order_dialog_edit_destination, null, false, component);
  }

  public static OrderDialogEditDestinationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderDialogEditDestinationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is looked up or created for an existing view by this layout id. The cast assumes
    // the view came from this layout.
    return (OrderDialogEditDestinationBinding)bind(component, view, cn.seldenor.order.R.layout.order_dialog_edit_destination);
  }
}
