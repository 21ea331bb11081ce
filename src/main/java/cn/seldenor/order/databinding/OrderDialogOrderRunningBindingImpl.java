/*
 * Shows the running order's start and end addresses, tints the end address with a colour resource
 * from the view model, and forwards the one button's click. The three observable fields are
 * registered under local ids 0 to 2. A change to any of them marks the binding dirty, and
 * executeBindings then reads all three again.
 */
package cn.seldenor.order.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;

import app.order.binding.generated.callback.OnClickListener;
import cn.seldenor.lpublic.BR;
import cn.seldenor.order.viewmodel.dialog.OrderOrderRunningViewModel;

/**
 * The running order: binding_1 viewModel.startAddress, binding_2 viewModel.endAddress in the colour
 * resource viewModel.endAddressColor; a click on binding_3 sends 1 to viewModel.handleEvent.
 */
public class OrderDialogOrderRunningBindingImpl extends OrderDialogOrderRunningBinding implements OnClickListener.Listener {
    private final TextView start;
    private final TextView end;
    private boolean mDirty;

    public OrderDialogOrderRunningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private OrderDialogOrderRunningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one for each registration id used in executeBindings.
        super(bindingComponent, root, 3);
        start = (TextView) bindings[1];
        end = (TextView) bindings[2];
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
        if (BR.specially_vm_order_running != variableId) return false;
        setViewModel((OrderOrderRunningViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable OrderOrderRunningViewModel viewModel) {
        mViewModel = viewModel;
        notifyPropertyChanged(BR.specially_vm_order_running);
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
        // With no view model the views keep what they showed before, and the previous
        // registrations stay in place.
        if (mViewModel == null) return;
        updateRegistration(0, mViewModel.getStartAddress());
        updateRegistration(1, mViewModel.getEndAddress());
        updateRegistration(2, mViewModel.getEndAddressColor());
        // Each getter must return a non-null field, since get() is called on it directly.
        start.setText(mViewModel.getStartAddress().get());
        end.setText(mViewModel.getEndAddress().get());
        int color = mViewModel.getEndAddressColor().get();
        // A zero resource id skips the call, so the text keeps its previous colour; otherwise
        // ContextCompat resolves the id to a colour int through the view's context.
        if (color != 0) end.setTextColor(ContextCompat.getColor(end.getContext(), color));
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Only sourceId 1 occurs, from the one listener.
        if (mViewModel != null) mViewModel.handleEvent(sourceId);
    }
}
