package cn.seldenor.order.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.order.viewmodel.dialog.OrderDriverSetAddressViewModel;

/** Base type of the binding of the dialog that asks the driver to set the destination (order_dialog_driver_setaddress). */
public abstract class OrderDialogDriverSetaddressBinding extends ViewDataBinding {
    @Bindable
    protected OrderDriverSetAddressViewModel mViewModel;

    protected OrderDialogDriverSetaddressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable OrderDriverSetAddressViewModel viewModel);

    @Nullable
    public OrderDriverSetAddressViewModel getViewModel() {
        return mViewModel;
    }
}
