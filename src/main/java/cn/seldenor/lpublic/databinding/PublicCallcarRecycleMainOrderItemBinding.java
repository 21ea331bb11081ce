/*
 * Keeps the call-car order item's six views as final fields handed in by a subclass, together with
 * a bindable order bean that getOrderBean reads. setOrderBean is abstract, so writing the bean is
 * left to a concrete subclass.
 */
package cn.seldenor.lpublic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.lpublic.data.entry.data.person.CallCarHistoryOrderBean;

/**
 * Base type for the public_callcar_recycle_main_order_item layout: its views and the bound
 * CallCarHistoryOrderBean.
 */
public abstract class PublicCallcarRecycleMainOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView audioIcon;

  @NonNull
  public final TextView voiceTimeView;

  @NonNull
  public final TextView mobileView;

  @NonNull
  public final TextView orderCreateTimeView;

  @NonNull
  public final TextView orderStatusView;

  @NonNull
  public final View viewCallCarRecMainOrderItemBg;

  /**
   * The only bindable state; it starts null, so getOrderBean returns null until a subclass stores
   * a bean.
   */
  @Bindable
  protected CallCarHistoryOrderBean orderBean;

  /**
   * Takes the views already found, in this order, and assigns each to its final field, so they
   * cannot change for the binding's lifetime.
   */
  protected PublicCallcarRecycleMainOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView audioIcon, TextView voiceTimeView, TextView mobileView, TextView orderCreateTimeView,
      TextView orderStatusView, View viewCallCarRecMainOrderItemBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioIcon = audioIcon;
    this.voiceTimeView = voiceTimeView;
    this.mobileView = mobileView;
    this.orderCreateTimeView = orderCreateTimeView;
    this.orderStatusView = orderStatusView;
    this.viewCallCarRecMainOrderItemBg = viewCallCarRecMainOrderItemBg;
  }

  @Nullable
  public CallCarHistoryOrderBean getOrderBean() {
    return orderBean;
  }

  public abstract void setOrderBean(@Nullable CallCarHistoryOrderBean orderBean);
}
