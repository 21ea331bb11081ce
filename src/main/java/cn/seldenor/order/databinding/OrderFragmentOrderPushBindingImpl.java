/*
 * Shows a pushed order's start and end addresses and routes its three buttons to the view model.
 * The buttons come from id-mapped slots 3 to 5 and are exposed through the base class, while the
 * two address views use tagged slots 1 and 2. A new view model or a change to either registered
 * field sets one dirty flag and schedules executeBindings, which reads both fields again and
 * writes both views.
 */
package cn.seldenor.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.order.binding.generated.callback.OnClickListener;
import cn.seldenor.lpublic.BR;
import cn.seldenor.order.R;
import cn.seldenor.order.viewmodel.OrderPushViewModel;

/**
 * The order push: binding_1 and binding_2 the order's start and end (vm.startAddress, vm.endAddress);
 * a click on iv_commit sends 1, on iv_close 2, on iv_no_commit 3 to vm.handleEvent. Any change rebinds
 * the whole layout.
 */
public class OrderFragmentOrderPushBindingImpl extends OrderFragmentOrderPushBinding implements OnClickListener.Listener {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids for views without binding tags, placed after the two tagged address views.
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.iv_no_commit, 4);
        sViewsWithIds.put(R.id.iv_commit, 5);
    }
    private final TextView mboundView1;
    private final TextView mboundView2;
    private boolean mDirty;

    public OrderFragmentOrderPushBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private OrderFragmentOrderPushBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, for the two address registrations. The base class stores the id-mapped
        // buttons here, before the listeners below are attached through its fields.
        super(bindingComponent, root, 2, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        mboundView1 = (TextView) bindings[1];
        mboundView2 = (TextView) bindings[2];
        ivCommit.setOnClickListener(new OnClickListener(this, 1));
        ivClose.setOnClickListener(new OnClickListener(this, 2));
        ivNoCommit.setOnClickListener(new OnClickListener(this, 3));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, so the caller learns that this layout has no such variable.
        if (BR.order_vm_order_push != variableId) return false;
        setVm((OrderPushViewModel) variable);
        return true;
    }

    @Override
    public void setVm(@Nullable OrderPushViewModel vm) {
        mVm = vm;
        notifyPropertyChanged(BR.order_vm_order_push);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        // Read once into a local so that both fields come from the same view model.
        OrderPushViewModel vm = mVm;
        ObservableField<String> start = vm == null ? null : vm.getStartAddress();
        ObservableField<String> end = vm == null ? null : vm.getEndAddress();
        // A null field unregisters id 0 or 1, so a former view model's address changes stop
        // marking this binding dirty.
        updateRegistration(0, start);
        updateRegistration(1, end);
        TextViewBindingAdapter.setText(mboundView1, start == null ? null : start.get());
        TextViewBindingAdapter.setText(mboundView2, end == null ? null : end.get());
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A click while no view model is set is dropped.
        if (mVm != null) mVm.handleEvent(sourceId);
    }
}
