/*
 * Keeps the booking prompt's OrderSystemPushViewModel in a protected bindable field shared with
 * the generated subclass. That subclass overrides setViewModel to store the model and schedule a
 * rebind, while getViewModel returns the field as is, or null before any view model is set.
 */
package cn.seldenor.order.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.order.viewmodel.dialog.OrderSystemPushViewModel;

/**
 * Base type of the order_dialog_prompt_booking_form layout (the booking prompt) and its view model.
 */
public abstract class OrderDialogPromptBookingFormBinding extends ViewDataBinding {
    @Bindable
    protected OrderSystemPushViewModel mViewModel;

    protected OrderDialogPromptBookingFormBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable OrderSystemPushViewModel viewModel);

    @Nullable
    public OrderSystemPushViewModel getViewModel() {
        return mViewModel;
    }
}
