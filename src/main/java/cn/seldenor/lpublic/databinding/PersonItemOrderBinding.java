/*
 * Abstract binding for person_item_order. It exposes six text views for an order row as final
 * fields, holds the bindable OrderItemEntity, and offers inflate and bind factories keyed to that
 * layout. A concrete subclass supplies the views through the constructor and implements setOrder.
 */
package cn.seldenor.lpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.lpublic.R;
import cn.seldenor.lpublic.data.entry.data.person.OrderItemEntity;

public abstract class PersonItemOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView amountText;

  /**
   * Read by getOrder and written by the subclass's setOrder; it stays null until an order is set.
   */
  @Bindable
  public OrderItemEntity mOrder;

  /**
   * Stores each view in the field of the same name. The base class receives only the component,
   * the root and the count of observed fields.
   */
  public PersonItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView priceText, TextView statusText, TextView dateText,
      TextView countText, TextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.dateText = dateText;
    this.countText = countText;
    this.amountText = amountText;
  }

  public abstract void setOrder(@Nullable OrderItemEntity order);

  @Nullable
  public OrderItemEntity getOrder() {
    return mOrder;
  }

  @NonNull
  public static PersonItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app's default binding component. The deprecated overload below does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PersonItemOrderBinding>inflateInternal(inflater, R.layout.person_item_order, root, attachToRoot, component);
  }

  @NonNull
  public static PersonItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless path: it delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so no parent layout params apply and the
    // caller attaches the root.
    return ViewDataBinding.<PersonItemOrderBinding>inflateInternal(inflater, R.layout.person_item_order, null, false, component);
  }

  public static PersonItemOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonItemOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that was inflated from person_item_order.
    return (PersonItemOrderBinding)bind(component, view, R.layout.person_item_order);
  }
}
