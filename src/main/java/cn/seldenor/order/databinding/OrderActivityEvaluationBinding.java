/*
 * Holds the views that outside code reaches directly, plus the evaluation view model, and leaves
 * all binding of values to OrderActivityEvaluationBindingImpl, which fills each field through this
 * constructor and implements setViewModel.
 */
package cn.seldenor.order.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.lpublic.view.AutoBindingRecycleView;
import cn.seldenor.order.viewmodel.OrderEvaluationViewModel;

/**
 * Base type of the evaluation's binding (order_activity_evaluation): the top bar, the passenger's
 * name, the intercity group and the list of labels.
 */
public abstract class OrderActivityEvaluationBinding extends ViewDataBinding {
    public final OrderLayoutTopBinding layoutTop;
    public final TextView tvOrderName;
    public final View groupIntercity;
    public final AutoBindingRecycleView rvEvaluation;
    /**
     * Written only by the subclass's setViewModel; getViewModel returns it, and it is null until a
     * view model is set.
     */
    @Bindable
    protected OrderEvaluationViewModel mViewModel;

    protected OrderActivityEvaluationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            OrderLayoutTopBinding layoutTop, TextView tvOrderName, View groupIntercity, AutoBindingRecycleView rvEvaluation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTop = layoutTop;
        // Makes the included top bar a child of this binding, so a rebind the top bar requests is
        // carried out through this binding.
        setContainedBinding(layoutTop);
        this.tvOrderName = tvOrderName;
        this.groupIntercity = groupIntercity;
        this.rvEvaluation = rvEvaluation;
    }

    public abstract void setViewModel(@Nullable OrderEvaluationViewModel viewModel);

    @Nullable
    public OrderEvaluationViewModel getViewModel() {
        return mViewModel;
    }
}
