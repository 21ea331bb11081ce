/*
 * Declares the record-tip screen binding: its view fields, the view model slot and static ways to
 * create it. The concrete subclass supplies setViewModel and the binding logic. inflate builds a
 * new tree from order_activity_record_tip, while bind attaches to a tree that already exists. The
 * overloads without a component use DataBindingUtil's default one.
 */
package cn.seldenor.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.order.viewmodel.OrderRecordTipViewModel;

public abstract class OrderActivityRecordTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTip;

  @NonNull
  public final OrderLayoutTopBinding layoutTop;

  @NonNull
  public final AppCompatImageView ivRecordTip;

  @NonNull
  public final TextView tvContent;

  /**
   * Holds the model last passed to setViewModel. getViewModel returns it, and it is null until one
   * is set.
   */
  @Bindable
  public OrderRecordTipViewModel mViewModel;

  public OrderActivityRecordTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTip, OrderLayoutTopBinding layoutTop, AppCompatImageView ivRecordTip,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTip = tvTip;
    this.layoutTop = layoutTop;
    // Registers the included top layout as a child binding so it is rebound together with this
    // one.
    setContainedBinding(this.layoutTop);
    this.ivRecordTip = ivRecordTip;
    this.tvContent = tvContent;
  }

  public abstract void setViewModel(@Nullable OrderRecordTipViewModel viewModel);

  @Nullable
  public OrderRecordTipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OrderActivityRecordTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderActivityRecordTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderActivityRecordTipBinding>inflateInternal(inflater, cn.seldenor.order.R.layout.order_activity_record_tip, root, attachToRoot, component);
  }

  @NonNull
  public static OrderActivityRecordTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderActivityRecordTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result anywhere.
    return ViewDataBinding.<OrderActivityRecordTipBinding>inflateInternal(inflater, cn.seldenor.order.R.layout.order_activity_record_tip, null, false, component);
  }

  public static OrderActivityRecordTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderActivityRecordTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up or created for an existing view by this layout id. The cast assumes
    // the view came from this layout.
    return (OrderActivityRecordTipBinding)bind(component, view, cn.seldenor.order.R.layout.order_activity_record_tip);
  }
}
