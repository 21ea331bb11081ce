/*
 * Abstract data-binding class for the activity_promotion_help_illustrate layout. It holds a
 * PromotionIllustrateViewModel and offers static inflate and bind factories. Every factory
 * resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The
 * overloads without a component argument pass DataBindingUtil's default component.
 * ActivityPromotionHelpIllustrateBindingImpl supplies setViewModel and the binding logic.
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
import cn.seldenor.order.viewmodel.PromotionIllustrateViewModel;

public abstract class ActivityPromotionHelpIllustrateBinding extends ViewDataBinding {

    /**
     * Read by getViewModel; written by the subclass's setViewModel, which also requests a rebind.
     */
    @Bindable
    public PromotionIllustrateViewModel viewModel;

    /**
     * The Impl passes 0 here because it observes no fields.
     */
    public ActivityPromotionHelpIllustrateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public PromotionIllustrateViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The Impl stores the value in viewModel, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(final @Nullable PromotionIllustrateViewModel promotionViewModel);

    @NonNull
    public static ActivityPromotionHelpIllustrateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPromotionHelpIllustrateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the inflated layout's binding is this class or a subclass.
        return (ActivityPromotionHelpIllustrateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_promotion_help_illustrate, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPromotionHelpIllustrateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPromotionHelpIllustrateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching it, so the caller adds the root view to a
        // container.
        return (ActivityPromotionHelpIllustrateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_promotion_help_illustrate, null, false, component);
    }

    public static ActivityPromotionHelpIllustrateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPromotionHelpIllustrateBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (ActivityPromotionHelpIllustrateBinding) ViewDataBinding.bind(component, view, R.layout.activity_promotion_help_illustrate);
    }
}
