package cn.seldenor.order.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.order.viewmodel.OrderPushViewModel;

/**
 * Base type of the order push's binding (order_fragment_order_push): the close, later and commit
 * buttons, and the view model (vm) whose order it shows.
 */
public abstract class OrderFragmentOrderPushBinding extends ViewDataBinding {
    public final TextView ivClose;
    public final TextView ivNoCommit;
    public final TextView ivCommit;
    @Bindable
    protected OrderPushViewModel mVm;

    protected OrderFragmentOrderPushBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView ivClose, TextView ivNoCommit, TextView ivCommit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivNoCommit = ivNoCommit;
        this.ivCommit = ivCommit;
    }

    public abstract void setVm(@Nullable OrderPushViewModel vm);

    @Nullable
    public OrderPushViewModel getVm() {
        return mVm;
    }
}
