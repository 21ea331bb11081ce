/*
 * Declares the cancelled-order notice's binding. The public tvCancelContent lets a screen write
 * the cancel reason directly, and the generated subclass supplies that view from its id-mapped
 * slot. The subclass also stores the view model through setVm, and getVm returns it, or null until
 * one is set.
 */
package cn.seldenor.order.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.order.viewmodel.OrderReceiveOrderCancleViewModel;

/** Base type of the cancelled-order notice's binding (order_dialog_receive_order_cancle): the reason's text view. */
public abstract class OrderDialogReceiveOrderCancleBinding extends ViewDataBinding {
    public final TextView tvCancelContent;
    @Bindable
    protected OrderReceiveOrderCancleViewModel mVm;

    protected OrderDialogReceiveOrderCancleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCancelContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancelContent = tvCancelContent;
    }

    public abstract void setVm(@Nullable OrderReceiveOrderCancleViewModel vm);

    @Nullable
    public OrderReceiveOrderCancleViewModel getVm() {
        return mVm;
    }
}
