/*
 * Forwards the cancel dialog's two button clicks to its view model and binds no values, so the
 * layout never needs a rebind. The constructor attaches a listener to each tagged button. Each
 * click reads the view model current at that moment, so the view model can be set before or after
 * the views exist.
 */
package cn.seldenor.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.order.binding.generated.callback.OnClickListener;
import cn.seldenor.lpublic.BR;
import cn.seldenor.order.viewmodel.dialog.OrderOrderCancleViewModel;

/** The cancel dialog: clicks on binding_1 (keep the order) and binding_2 (cancel now) send 1 and 2 to viewModel.handleEvent. */
public class OrderDialogOrderCancleBindingImpl extends OrderDialogOrderCancleBinding implements OnClickListener.Listener {

    public OrderDialogOrderCancleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 and the two buttons at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private OrderDialogOrderCancleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so onFieldChange never has a change to report.
        super(bindingComponent, root, 0);
        ((View) bindings[1]).setOnClickListener(new OnClickListener(this, 1));
        ((View) bindings[2]).setOnClickListener(new OnClickListener(this, 2));
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.specially_vm_order_cancle != variableId) return false;
        setViewModel((OrderOrderCancleViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable OrderOrderCancleViewModel viewModel) {
        mViewModel = viewModel;
        // No invalidation follows, because no view shows a value of the view model.
        notifyPropertyChanged(BR.specially_vm_order_cancle);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Without a view model the click is dropped.
        if (mViewModel != null) mViewModel.handleEvent(sourceId);
    }
}
