/*
 * Holds the ServiceTypeDialog that the service-type dialog binds to. A subclass implements the
 * setter that stores it.
 */
package cn.seldenor.kuaichedaijia.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.kuaichedaijia.driver.viewmodel.MainViewModel;

/**
 * Base type of the dialog_service_type layout: the service types the driver may switch to.
 */
public abstract class DialogServiceTypeBinding extends ViewDataBinding {
    @Bindable
    protected MainViewModel.ServiceTypeDialog mVmServiceType;

    protected DialogServiceTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVmServiceType(@Nullable MainViewModel.ServiceTypeDialog vmServiceType);
}
