/*
 * Declares the intercity shift tip's view model and its commit button for the implementing
 * subclass, which binds the values and sets the view model.
 */
package cn.seldenor.order.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.order.viewmodel.OrderIntercityOrderPushViewModel;

/** Base type of the intercity shift tip's binding (order_activity_intercity_order_push): its "I see" button. */
public abstract class OrderActivityIntercityOrderPushBinding extends ViewDataBinding {
    public final TextView ivCommit;
    /**
     * Assigned by the subclass's setViewModel; getViewModel returns it, or null before one is set.
     */
    @Bindable
    protected OrderIntercityOrderPushViewModel mViewModel;

    protected OrderActivityIntercityOrderPushBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ivCommit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCommit = ivCommit;
    }

    public abstract void setViewModel(@Nullable OrderIntercityOrderPushViewModel viewModel);

    @Nullable
    public OrderIntercityOrderPushViewModel getViewModel() {
        return mViewModel;
    }
}
