/*
 * Holds only the bound MyQcodeViewModel. ActivityQcodeBindingImpl finds its views itself and
 * supplies setViewModel, which announces the change under BR.viewModel.
 */
package cn.seldenor.kuaichedaijia.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.kuaichedaijia.driver.viewmodel.MyQcodeViewModel;

/** Base type of the driver's QR code screen's binding (activity_qcode). */
public abstract class ActivityQcodeBinding extends ViewDataBinding {
    @Bindable
    protected MyQcodeViewModel mViewModel;

    /**
     * The subclass passes 1, because only the QR content is observed.
     */
    protected ActivityQcodeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable MyQcodeViewModel viewModel);

    @Nullable
    public MyQcodeViewModel getViewModel() {
        return mViewModel;
    }
}
