/*
 * Declares the cancel reason view model variable and the abstract setter the implementation fills
 * in; the views are kept by the implementation.
 */
package cn.seldenor.order.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.order.viewmodel.OrderCancleReasonViewModel;

/** Base type of the cancel reason screen's binding (order_activity_order_cancle_reason). */
public abstract class OrderActivityOrderCancleReasonBinding extends ViewDataBinding {
    /**
     * Set by the subclass's setViewModel and read back by getViewModel.
     */
    @Bindable
    protected OrderCancleReasonViewModel mViewModel;

    protected OrderActivityOrderCancleReasonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable OrderCancleReasonViewModel viewModel);

    @Nullable
    public OrderCancleReasonViewModel getViewModel() {
        return mViewModel;
    }
}
