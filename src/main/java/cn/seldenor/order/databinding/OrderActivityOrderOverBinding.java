/*
 * Declares the finished order's view model variable and the back icon and order button that
 * outside code reaches directly; a subclass supplies the views through the constructor and
 * implements setViewModel.
 */
package cn.seldenor.order.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.order.viewmodel.OrderOverVModel;

/** Base type of the finished order's binding (order_activity_order_over): the back icon and the order button. */
public abstract class OrderActivityOrderOverBinding extends ViewDataBinding {
    public final ImageView backIcon;
    public final TextView orderButton;
    /**
     * Set by the subclass's setViewModel; getViewModel returns it, null before the first call.
     */
    @Bindable
    protected OrderOverVModel mViewModel;

    protected OrderActivityOrderOverBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIcon, TextView orderButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.orderButton = orderButton;
    }

    public abstract void setViewModel(@Nullable OrderOverVModel viewModel);

    @Nullable
    public OrderOverVModel getViewModel() {
        return mViewModel;
    }
}
