/*
 * Holds the views of the evaluation detail layout that outside code reaches directly, plus its
 * view model, and leaves all binding of values to OrderActivityEvaluationDetailBindingImpl, which
 * supplies each field through this constructor and implements setViewModel.
 */
package cn.seldenor.order.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.order.viewmodel.OrderEvaluationDetailViewModel;

/**
 * Base type of the evaluation detail's binding (order_activity_evaluation_detail): the top bar, the
 * passenger's name, the intercity group, the complete and reset buttons.
 */
public abstract class OrderActivityEvaluationDetailBinding extends ViewDataBinding {
    public final OrderLayoutTopBinding layoutTop;
    public final TextView tvOrderName;
    public final View groupIntercity;
    public final TextView tvComplete;
    public final TextView tvReset;
    /**
     * Written only by the subclass's setViewModel and read back by getViewModel; null until one is
     * set.
     */
    @Bindable
    protected OrderEvaluationDetailViewModel mViewModel;

    protected OrderActivityEvaluationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            OrderLayoutTopBinding layoutTop, TextView tvOrderName, View groupIntercity, TextView tvComplete, TextView tvReset) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTop = layoutTop;
        // Makes the top bar a child binding, so a rebind it requests runs through this binding.
        setContainedBinding(layoutTop);
        this.tvOrderName = tvOrderName;
        this.groupIntercity = groupIntercity;
        this.tvComplete = tvComplete;
        this.tvReset = tvReset;
    }

    public abstract void setViewModel(@Nullable OrderEvaluationDetailViewModel viewModel);

    @Nullable
    public OrderEvaluationDetailViewModel getViewModel() {
        return mViewModel;
    }
}
