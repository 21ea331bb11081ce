/*
 * Abstract binding for the balance_center_item layout. It holds the bindable balance record and
 * offers static inflate and bind factories, all of which end in the data binding library with that
 * layout's id. The concrete subclass supplies setRecord and the view updates. Callers obtain it
 * only through these factories.
 */
package cn.seldenor.lpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.lpublic.R;
import cn.seldenor.lpublic.data.entry.data.main.MessageBalance;

public abstract class BalanceCenterItemBinding extends ViewDataBinding {
  /**
   * Read by getRecord and written by the subclass's setRecord; it stays null until a record is
   * set.
   */
  @Bindable
  public MessageBalance.Record mRecord;

  public BalanceCenterItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public MessageBalance.Record getRecord() {
    return mRecord;
  }

  public abstract void setRecord(@Nullable MessageBalance.Record record);

  @NonNull
  public static BalanceCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app's default binding component. The deprecated four-argument overload below
    // does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BalanceCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BalanceCenterItemBinding>inflateInternal(inflater, R.layout.balance_center_item, root, attachToRoot, component);
  }

  @NonNull
  public static BalanceCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BalanceCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. No parent layout params are applied, and the
    // caller must add the returned root itself.
    return ViewDataBinding.<BalanceCenterItemBinding>inflateInternal(inflater, R.layout.balance_center_item, null, false, component);
  }

  public static BalanceCenterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BalanceCenterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that was inflated from balance_center_item.
    return (BalanceCenterItemBinding)bind(component, view, R.layout.balance_center_item);
  }
}
