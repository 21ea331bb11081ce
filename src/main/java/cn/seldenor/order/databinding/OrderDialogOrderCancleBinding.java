/*
 * Declares the cancel dialog's binding, with its view model in a protected bindable field. The
 * generated subclass implements setViewModel to store the model and notify under its BR id, and
 * getViewModel returns it, or null until one is set.
 */
package cn.seldenor.order.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.order.viewmodel.dialog.OrderOrderCancleViewModel;

/** Base type of the cancel dialog's binding (order_dialog_order_cancle). */
public abstract class OrderDialogOrderCancleBinding extends ViewDataBinding {
    @Bindable
    protected OrderOrderCancleViewModel mViewModel;

    protected OrderDialogOrderCancleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable OrderOrderCancleViewModel viewModel);

    @Nullable
    public OrderOrderCancleViewModel getViewModel() {
        return mViewModel;
    }
}
