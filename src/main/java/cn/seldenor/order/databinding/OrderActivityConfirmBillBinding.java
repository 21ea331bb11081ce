/*
 * Declares the confirm-bill binding's view references and its view model slot. The included top
 * bar, the price texts, the four fee inputs and the pay button are exposed so code using the
 * binding can reach them. The generated subclass decides how a view model is applied and bound.
 */
package cn.seldenor.order.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.order.viewmodel.OrderConfirmBillViewModel;

/**
 * Base type of the confirm-bill binding (order_activity_confirm_bill): the top bar, the price and its
 * remark, the fare (taxi) and the fee inputs, the submit button.
 */
public abstract class OrderActivityConfirmBillBinding extends ViewDataBinding {
    public final OrderLayoutTopBinding layoutTop;
    public final TextView tvPrice;
    public final TextView tvOrderTravelCosts;
    public final TextView tvPriceRemark;
    public final View rlCarPrice;
    public final EditText etCarFare;
    public final EditText etBrifee;
    public final EditText etParkingfee;
    public final EditText etTollfee;
    public final TextView tvPasengerPay;
    /**
     * Read by the subclass each time it binds and when an edit is pushed back to the view model.
     */
    @Bindable
    protected OrderConfirmBillViewModel mViewModel;

    protected OrderActivityConfirmBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
            OrderLayoutTopBinding layoutTop, TextView tvPrice, TextView tvOrderTravelCosts, TextView tvPriceRemark,
            View rlCarPrice, EditText etCarFare, EditText etBrifee, EditText etParkingfee, EditText etTollfee,
            TextView tvPasengerPay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTop = layoutTop;
        // Links the included top bar's binding to this one, so a rebind that the top bar asks for
        // is run by this binding.
        setContainedBinding(layoutTop);
        this.tvPrice = tvPrice;
        this.tvOrderTravelCosts = tvOrderTravelCosts;
        this.tvPriceRemark = tvPriceRemark;
        this.rlCarPrice = rlCarPrice;
        this.etCarFare = etCarFare;
        this.etBrifee = etBrifee;
        this.etParkingfee = etParkingfee;
        this.etTollfee = etTollfee;
        this.tvPasengerPay = tvPasengerPay;
    }

    /**
     * The generated subclass stores the model, announces the change and schedules a full rebind.
     */
    public abstract void setViewModel(@Nullable OrderConfirmBillViewModel viewModel);

    /**
     * Returns what the last setViewModel stored, or null if none has been set.
     */
    @Nullable
    public OrderConfirmBillViewModel getViewModel() {
        return mViewModel;
    }
}
