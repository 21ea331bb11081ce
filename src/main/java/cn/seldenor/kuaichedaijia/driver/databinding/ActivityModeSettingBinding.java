/*
 * Gives the mode settings screen field access to four views, the two mode indicators and the two
 * groups of the default mode, and holds the bound ModelSettingViewModel.
 * ActivityModeSettingBindingImpl passes the views in from its mapped slots 3, 5, 6 and 10 and
 * supplies setViewModel.
 */
package cn.seldenor.kuaichedaijia.driver.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.kuaichedaijia.driver.viewmodel.ModelSettingViewModel;

/**
 * Base type of the order-receiving mode settings' binding (activity_mode_setting): the two modes' switches
 * and the groups of the default mode (the grab address, the car levels).
 */
public abstract class ActivityModeSettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivDefaultMode;
    @NonNull
    public final ImageView ivPlatformMode;
    @NonNull
    public final View groupSendOrders;
    @NonNull
    public final View groupLevel;
    /**
     * When setViewModel replaces this field, the change is announced under BR.viewModel.
     */
    @Bindable
    protected ModelSettingViewModel mViewModel;

    protected ActivityModeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDefaultMode,
                                         ImageView ivPlatformMode, View groupSendOrders, View groupLevel) {
        // The subclass passes 5: four texts plus the grab switch.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDefaultMode = ivDefaultMode;
        this.ivPlatformMode = ivPlatformMode;
        this.groupSendOrders = groupSendOrders;
        this.groupLevel = groupLevel;
    }

    public abstract void setViewModel(@Nullable ModelSettingViewModel viewModel);

    @Nullable
    public ModelSettingViewModel getViewModel() {
        return mViewModel;
    }
}
