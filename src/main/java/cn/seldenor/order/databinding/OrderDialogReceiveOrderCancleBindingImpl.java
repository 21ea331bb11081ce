/*
 * Shows the cancelled order's origin and destination from two observable fields of the view model,
 * and forwards the acknowledge click. The reason view has no binding tag, so it is found by id and
 * handed to the base class; nothing here writes to it. setVm and changes of either field both mark
 * the binding dirty and schedule executeBindings, which registers the two fields again and copies
 * their values.
 */
package cn.seldenor.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.order.binding.generated.callback.OnClickListener;
import cn.seldenor.lpublic.BR;
import cn.seldenor.order.R;
import cn.seldenor.order.viewmodel.OrderReceiveOrderCancleViewModel;

/**
 * The cancelled-order notice: binding_1 vm.originAddress, binding_2 vm.destinationAddress, tv_cancel_content
 * the reason (set by the screen); a click on "I see" (binding_3) sends 1 to vm.handleEvent.
 */
public class OrderDialogReceiveOrderCancleBindingImpl extends OrderDialogReceiveOrderCancleBinding implements OnClickListener.Listener {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the reason view's id to slot 4, after the three tagged views, which gives five
        // slots in all.
        sViewsWithIds.put(R.id.tv_cancel_content, 4);
    }
    private final TextView origin;
    private final TextView destination;
    private boolean mDirty;

    public OrderDialogReceiveOrderCancleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private OrderDialogReceiveOrderCancleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, for the origin and destination registrations.
        super(bindingComponent, root, 2, (TextView) bindings[4]);
        origin = (TextView) bindings[1];
        destination = (TextView) bindings[2];
        ((View) bindings[3]).setOnClickListener(new OnClickListener(this, 1));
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
        // Layouts set this view model under BR.viewModel, the same id that setVm notifies.
        if (BR.viewModel != variableId) return false;
        setVm((OrderReceiveOrderCancleViewModel) variable);
        return true;
    }

    @Override
    public void setVm(@Nullable OrderReceiveOrderCancleViewModel vm) {
        mVm = vm;
        notifyPropertyChanged(BR.viewModel);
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
        ObservableField<String> from = mVm == null ? null : mVm.getOriginAddress();
        ObservableField<String> to = mVm == null ? null : mVm.getDestinationAddress();
        // Registering null when no view model is set removes the listeners on a former view
        // model's fields, and both views are then cleared.
        updateRegistration(0, from);
        updateRegistration(1, to);
        origin.setText(from == null ? null : from.get());
        destination.setText(to == null ? null : to.get());
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A click while no view model is set is dropped.
        if (mVm != null) mVm.handleEvent(sourceId);
    }
}
