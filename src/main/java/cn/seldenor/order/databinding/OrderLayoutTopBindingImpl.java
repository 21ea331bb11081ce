/*
 * Shows the view model's observable title in the top bar and turns a back-button click into
 * handleEvent(-1). The dirty bits record why a rebind is pending, but executeBindings rewrites the
 * title whichever bits are set; the flags only decide what hasPendingBindings reports. Every
 * access to the flags happens under the object's lock.
 */
package cn.seldenor.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import app.order.binding.generated.callback.OnClickListener;
import cn.seldenor.lpublic.BR;
import cn.seldenor.order.viewmodel.OrderBaseViewModel;

/**
 * The top bar: binding_1 the back button (a click sends -1 to the view model's handleEvent),
 * binding_2 the title (viewModel.title). Dirty bits: 0x1 title, 0x2 view model, 0x4 full rebind.
 */
public class OrderLayoutTopBindingImpl extends OrderLayoutTopBinding implements OnClickListener.Listener {
    @NonNull
    public final android.widget.TextView mboundView2;
    /**
     * Starts with every bit set, so a pending bind is reported before the constructor's
     * invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public OrderLayoutTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private OrderLayoutTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the title, registered as id 0.
        super(bindingComponent, root, 1);
        ((View) bindings[1]).setOnClickListener(new OnClickListener(this, 1));
        mboundView2 = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel != variableId) return false;
        setViewModel((OrderBaseViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable OrderBaseViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change of field 0 counts, which is what ObservableField.set reports.
        // Any other notification is ignored and schedules no rebind.
        if (localFieldId != 0 || fieldId != BR._all) return false;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ObservableField<String> title = mViewModel == null ? null : mViewModel.getTitle();
        // Passing null when there is no view model or title drops the listener on the earlier
        // title field.
        updateRegistration(0, title);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, title == null ? null : title.get());
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The listener's sourceId of 1 is ignored; every click sends -1.
        if (mViewModel != null) mViewModel.handleEvent(-1);
    }
}
