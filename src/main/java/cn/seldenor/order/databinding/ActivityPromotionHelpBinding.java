/*
 * Abstract data-binding class for the activity_promotion_help layout. It holds the bound
 * PromotionViewModel and offers static inflate and bind factories. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The overloads
 * without a component argument pass DataBindingUtil's default component.
 * ActivityPromotionHelpBindingImpl implements setViewModel and the rebinding work.
 */
package cn.seldenor.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.order.R;
import cn.seldenor.order.viewmodel.PromotionViewModel;

public abstract class ActivityPromotionHelpBinding extends ViewDataBinding {

    /**
     * Read by getViewModel; written by the subclass's setViewModel, which also schedules a rebind.
     */
    @Bindable
    public PromotionViewModel viewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 1.
     */
    public ActivityPromotionHelpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public PromotionViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(final @Nullable PromotionViewModel promotionViewModel);

    @NonNull
    public static ActivityPromotionHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPromotionHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the inflated layout's binding is this class or a subclass.
        return (ActivityPromotionHelpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_promotion_help, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPromotionHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPromotionHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching it, so the caller adds the root view to a
        // container.
        return (ActivityPromotionHelpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_promotion_help, null, false, component);
    }

    public static ActivityPromotionHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPromotionHelpBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (ActivityPromotionHelpBinding) ViewDataBinding.bind(component, view, R.layout.activity_promotion_help);
    }
}
