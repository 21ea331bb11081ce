/*
 * Binds the confirm-bill layout to its view model in both directions. executeBindings writes the
 * price text and the four fee fields into their views and watches all five. Each fee input has a
 * text watcher that writes edits back into the matching field. The top bar receives the same view
 * model and is bound in the same pass. Three click relays report their ids to checkOrderStatus.
 */
package cn.seldenor.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.order.binding.generated.callback.OnClickListener;
import cn.seldenor.lpublic.BR;
import cn.seldenor.order.R;
import cn.seldenor.order.viewmodel.OrderConfirmBillViewModel;

/**
 * The confirm bill: the top bar (slot 1) with the view model's title; tv_price shows viewModel.priceText;
 * et_car_fare, et_brifee, et_parkingfee and et_tollfee are bound both ways to feeInput, tollFeeInput,
 * mileFeeInput and nightFeeInput; a click on tv_price sends 1, on tv_order_travel_costs 2, on
 * tv_pasenger_pay 3 to viewModel.checkOrderStatus. Any change rebinds the whole layout.
 */
public class OrderActivityConfirmBillBindingImpl extends OrderActivityConfirmBillBinding implements OnClickListener.Listener {
    /**
     * Eleven slots; the include fills slot 1.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[] {"order_layout_top"}, new int[] {1}, new int[] {R.layout.order_layout_top});
        int[] ids = {R.id.tv_price, R.id.tv_order_travel_costs, R.id.tv_price_remark, R.id.rl_car_price,
                R.id.et_car_fare, R.id.et_brifee, R.id.et_parkingfee, R.id.et_tollfee, R.id.tv_pasenger_pay};
        // The ids go to slots 2 to 10 in list order: tv_price at 2, et_car_fare at 6, and
        // tv_pasenger_pay at 10 (index 8 plus 2).
        for (int i = 0; i < ids.length; i++) sViewsWithIds.put(ids[i], i + 2);
    }
    private final EditText[] mInputs;
    private boolean mDirty;

    public OrderActivityConfirmBillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private OrderActivityConfirmBillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five watched fields: the price text at slot 0 and the four fee inputs at slots 1 to 4.
        super(bindingComponent, root, 5, (OrderLayoutTopBinding) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (View) bindings[5], (EditText) bindings[6], (EditText) bindings[7],
                (EditText) bindings[8], (EditText) bindings[9], (TextView) bindings[10]);
        // Kept in the same order as inputs(), so index i pairs an edit box with its field.
        mInputs = new EditText[] {etCarFare, etBrifee, etParkingfee, etTollfee};
        for (int i = 0; i < mInputs.length; i++) {
            // Copied to a final local so that each watcher captures its own index.
            final int input = i;
            // After each edit, the text is written into the matching field. That write triggers a
            // rebind, and setText leaves the box alone when the contents are unchanged, so the
            // cursor is not reset.
            TextViewBindingAdapter.setTextWatcher(mInputs[i], null, null, null, () -> {
                ObservableField<String> field = inputs()[input];
                // With no view model the field is null and the edit is not stored.
                if (field != null) field.set(mInputs[input].getText().toString());
            });
        }
        tvPrice.setOnClickListener(new OnClickListener(this, 1));
        tvOrderTravelCosts.setOnClickListener(new OnClickListener(this, 2));
        tvPasengerPay.setOnClickListener(new OnClickListener(this, 3));
        setRootTag(root);
        invalidateAll();
    }

    @SuppressWarnings("unchecked")
    private ObservableField<String>[] inputs() {
        OrderConfirmBillViewModel vm = mViewModel;
        return vm == null ? new ObservableField[4]
                : new ObservableField[] {vm.getFeeInput(), vm.getTollFeeInput(), vm.getMileFeeInput(), vm.getNightFeeInput()};
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        // The top bar is invalidated too, because it reads the same view model.
        layoutTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Counts the top bar's pending work, so a pass it still needs is not skipped.
        return mDirty || layoutTop.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.order_vm_confirm_bill != variableId) return false;
        setViewModel((OrderConfirmBillViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable OrderConfirmBillViewModel viewModel) {
        mViewModel = viewModel;
        notifyPropertyChanged(BR.order_vm_confirm_bill);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change to the price or to a fee field marks the layout dirty; returning true
        // schedules the rebind.
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        // Cleared first, so a change during this pass marks the layout dirty again.
        mDirty = false;
        OrderConfirmBillViewModel vm = mViewModel;
        ObservableField<CharSequence> price = vm == null ? null : vm.getPriceText();
        updateRegistration(0, price);
        TextViewBindingAdapter.setText(tvPrice, price == null ? null : price.get());
        ObservableField<String>[] inputs = inputs();
        for (int i = 0; i < inputs.length; i++) {
            // Fee input i is watched at slot i + 1; for example, the night fee, index 3, is
            // watched at slot 4.
            updateRegistration(i + 1, inputs[i]);
            TextViewBindingAdapter.setText(mInputs[i], inputs[i] == null ? null : inputs[i].get());
        }
        // The top bar receives this view model and is bound within the same pass.
        layoutTop.setViewModel(vm);
        executeBindingsOn(layoutTop);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is 1, 2 or 3, as set in the constructor; with no view model the click is
        // dropped.
        if (mViewModel != null) mViewModel.checkOrderStatus(sourceId);
    }
}
