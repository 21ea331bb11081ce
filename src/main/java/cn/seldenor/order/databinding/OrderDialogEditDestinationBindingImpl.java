/*
 * Shows the view model's observable content text in a TextView and forwards the two button clicks
 * to the view model. The constructor maps the tagged views, attaches the click listeners, then
 * calls invalidateAll to schedule the first executeBindings. Later, setViewModel or any change of
 * the registered field marks the binding dirty and schedules the same rebind. That rebind
 * registers the current content field again and copies its value into the view.
 */
package cn.seldenor.order.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.order.binding.generated.callback.OnClickListener;
import cn.seldenor.lpublic.BR;
import cn.seldenor.order.viewmodel.dialog.OrderEditDestinationViewModel;

/**
 * The changed destination: binding_1 viewModel.content; clicks on confirm (binding_2) and cancel
 * (binding_3) send 1 and 2 to viewModel.handleEvent.
 */
public class OrderDialogEditDestinationBindingImpl extends OrderDialogEditDestinationBinding implements OnClickListener.Listener {
    private final TextView content;
    /**
     * True from any invalidation or field change until executeBindings runs; hasPendingBindings
     * reports it.
     */
    private boolean mDirty;

    public OrderDialogEditDestinationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 is the root, 1 to 3 the tagged views the constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private OrderDialogEditDestinationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, matching the single registration id 0 used in executeBindings.
        super(bindingComponent, root, 1);
        content = (TextView) bindings[1];
        ((View) bindings[2]).setOnClickListener(new OnClickListener(this, 1));
        ((View) bindings[3]).setOnClickListener(new OnClickListener(this, 2));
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
        if (BR.specially_vm_order_edit_destination != variableId) return false;
        setViewModel((OrderEditDestinationViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable OrderEditDestinationViewModel viewModel) {
        mViewModel = viewModel;
        notifyPropertyChanged(BR.specially_vm_order_edit_destination);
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
        ObservableField<String> text = mViewModel == null ? null : mViewModel.getContent();
        // Registering null when no view model is set drops the listener on a former view model's
        // field, so its changes no longer mark this binding dirty.
        updateRegistration(0, text);
        content.setText(text == null ? null : text.get());
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A click while no view model is set is dropped.
        if (mViewModel != null) mViewModel.handleEvent(sourceId);
    }
}
