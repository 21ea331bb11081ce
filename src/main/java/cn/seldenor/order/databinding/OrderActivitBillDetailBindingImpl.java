/*
 * Binds the bill detail layout to its view model. The constructor maps the views, attaches three
 * click relays and schedules a first pass. executeBindings watches the total text and the fee
 * list, writes both to their views, and hands the same view model to the included top bar, which
 * it binds in the same pass. A change to either watched field marks the whole layout dirty.
 */
package cn.seldenor.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback2.BaseBean;
import app.order.binding.generated.callback.OnClickListener;
import cn.seldenor.lpublic.BR;
import cn.seldenor.lpublic.config.BindingAdapterKt;
import cn.seldenor.lpublic.view.AutoBindingRecycleView;
import cn.seldenor.order.R;
import cn.seldenor.order.viewmodel.OrderBillDetailViewModel;

/**
 * The bill detail: the top bar (slot 1) with the view model's title, binding_2 the total
 * (viewModel.totalPriceText), binding_3 the fees (viewModel.priceDetails); a click on binding_4 (the
 * pricing rules) sends 1, on tv_pasenger_pay 2, on tv_driver_pay 3 to viewModel.onAction. Any change
 * rebinds the whole layout.
 */
public class OrderActivitBillDetailBindingImpl extends OrderActivitBillDetailBinding implements OnClickListener.Listener {
    /**
     * Seven slots; the include fills slot 1.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(7);
    /**
     * The two pay buttons carry ids instead of binding tags, so this map places them in slots 5
     * and 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[] {"order_layout_top"}, new int[] {1}, new int[] {R.layout.order_layout_top});
        sViewsWithIds.put(R.id.tv_pasenger_pay, 5);
        sViewsWithIds.put(R.id.tv_driver_pay, 6);
    }
    private final TextView mboundView2;
    private final AutoBindingRecycleView mboundView3;
    private boolean mDirty;

    public OrderActivitBillDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OrderActivitBillDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two watched fields: the total text at slot 0 and the fee list at slot 1.
        super(bindingComponent, root, 2, (OrderLayoutTopBinding) bindings[1], (TextView) bindings[5], (TextView) bindings[6]);
        mboundView2 = (TextView) bindings[2];
        mboundView3 = (AutoBindingRecycleView) bindings[3];
        ((View) bindings[4]).setOnClickListener(new OnClickListener(this, 1));
        tvPasengerPay.setOnClickListener(new OnClickListener(this, 2));
        tvDriverPay.setOnClickListener(new OnClickListener(this, 3));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        // The top bar is invalidated as well, because its values come from the same view model.
        layoutTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Includes the top bar's pending work, so executePendingBindings does not skip a pass the
        // top bar still needs.
        return mDirty || layoutTop.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.order_vm_bill_detail != variableId) return false;
        setViewModel((OrderBillDetailViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable OrderBillDetailViewModel viewModel) {
        mViewModel = viewModel;
        notifyPropertyChanged(BR.order_vm_bill_detail);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class schedule a rebind after the flag is set.
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        OrderBillDetailViewModel vm = mViewModel;
        ObservableField<CharSequence> total = vm == null ? null : vm.getTotalPriceText();
        ObservableArrayList<BaseBean> details = vm == null ? null : vm.getPriceDetails();
        // Registering again on each pass moves the listeners onto the current view model's fields.
        // With no view model, the old listeners are dropped and the views are cleared.
        updateRegistration(0, total);
        updateRegistration(1, details);
        TextViewBindingAdapter.setText(mboundView2, total == null ? null : total.get());
        BindingAdapterKt.bindItems(mboundView3, details);
        // The top bar receives the same view model and is bound within this pass instead of on its
        // own schedule.
        layoutTop.setViewModel(vm);
        executeBindingsOn(layoutTop);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is 1, 2 or 3, as set in the constructor; with no view model the click is
        // dropped.
        if (mViewModel != null) mViewModel.onAction(sourceId);
    }
}
