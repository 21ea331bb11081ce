/*
 * Declares the bill detail binding's view references and its view model slot. The included top bar
 * and the two pay buttons are exposed for code that uses the binding, and the subclass decides how
 * a new view model is applied.
 */
package cn.seldenor.order.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.order.viewmodel.OrderBillDetailViewModel;

/** Base type of the bill detail's binding (order_activit_bill_detail): the top bar and the two pay buttons. */
public abstract class OrderActivitBillDetailBinding extends ViewDataBinding {
    public final OrderLayoutTopBinding layoutTop;
    public final TextView tvPasengerPay;
    public final TextView tvDriverPay;
    /**
     * Read by the subclass when it binds, and returned by getViewModel.
     */
    @Bindable
    protected OrderBillDetailViewModel mViewModel;

    protected OrderActivitBillDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            OrderLayoutTopBinding layoutTop, TextView tvPasengerPay, TextView tvDriverPay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTop = layoutTop;
        // Links the top bar's binding to this one, so a rebind that the top bar requests runs
        // through this binding.
        setContainedBinding(layoutTop);
        this.tvPasengerPay = tvPasengerPay;
        this.tvDriverPay = tvDriverPay;
    }

    /**
     * The generated subclass stores the model, announces the change and schedules a full rebind.
     */
    public abstract void setViewModel(@Nullable OrderBillDetailViewModel viewModel);

    @Nullable
    public OrderBillDetailViewModel getViewModel() {
        return mViewModel;
    }
}
