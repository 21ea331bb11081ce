/*
 * Holds the running-order dialog's view model in a protected bindable field. The generated
 * subclass writes that field in setViewModel and reads it when binding, and getViewModel returns
 * it, or null until one is set.
 */
package cn.seldenor.order.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.order.viewmodel.dialog.OrderOrderRunningViewModel;

/** Base type of the running order dialog's binding (order_dialog_order_running). */
public abstract class OrderDialogOrderRunningBinding extends ViewDataBinding {
    @Bindable
    protected OrderOrderRunningViewModel mViewModel;

    protected OrderDialogOrderRunningBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable OrderOrderRunningViewModel viewModel);

    @Nullable
    public OrderOrderRunningViewModel getViewModel() {
        return mViewModel;
    }
}
