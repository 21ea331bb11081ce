/*
 * Holds the GuideToOrderViewModel that the location-tip dialog reports taps to, with getModel to
 * read it back. A subclass implements setModel.
 */
package cn.seldenor.kuaichedaijia.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.kuaichedaijia.driver.viewmodel.dialog.GuideToOrderViewModel;

/**
 * Base type of the dialog_the_location_tip layout (the location tip) and its model.
 */
public abstract class DialogTheLocationTipBinding extends ViewDataBinding {
    /**
     * This is the same view-model type the guide dialog uses. It stays null until setModel stores
     * one.
     */
    @Bindable
    protected GuideToOrderViewModel mModel;

    protected DialogTheLocationTipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable GuideToOrderViewModel model);

    @Nullable
    public GuideToOrderViewModel getModel() {
        return mModel;
    }
}
