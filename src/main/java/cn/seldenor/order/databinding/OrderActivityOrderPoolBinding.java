/*
 * Declares the abstract binding for the order pool layout. It holds the recycler list, the
 * empty-state layout, the nested scroll view, the swipe-refresh container, two text views and the
 * bindable OrderPoolViewModel, and leaves setViewModel to subclasses. Static inflate and bind
 * methods create or attach the binding for order_activity_order_pool, using DataBindingUtil's
 * default component when none is passed.
 */
package cn.seldenor.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.seldenor.lpublic.base.RecycleNestedScrollView;
import cn.seldenor.lpublic.view.AutoBindingRecycleView;
import cn.seldenor.order.R;
import cn.seldenor.order.viewmodel.OrderPoolViewModel;

public abstract class OrderActivityOrderPoolBinding extends ViewDataBinding {

    @NonNull
    public final AutoBindingRecycleView recyclerView;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final RecycleNestedScrollView scrollView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * Held for getViewModel. Subclasses write it in their setViewModel.
     */
    @Bindable
    public OrderPoolViewModel mViewModel;

    public OrderActivityOrderPoolBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AutoBindingRecycleView recyclerView, LinearLayout emptyLayout, RecycleNestedScrollView scrollView
        , SwipeRefreshLayout refreshLayout, TextView subtitleView, TextView titleView
    ) {
        // _localFieldCount tells the base class how many observables a subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable OrderPoolViewModel viewModel);

    @Nullable
    public OrderPoolViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static OrderActivityOrderPoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OrderActivityOrderPoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates order_activity_order_pool and returns its binding. The new view
        // is added to root only when attachToRoot is true.
        return ViewDataBinding.<OrderActivityOrderPoolBinding>inflateInternal(inflater, R.layout.order_activity_order_pool, root, attachToRoot, component);
    }

    @NonNull
    public static OrderActivityOrderPoolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OrderActivityOrderPoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent and no attaching, so the caller must add the returned root view
        // somewhere itself.
        return ViewDataBinding.<OrderActivityOrderPoolBinding>inflateInternal(inflater, R.layout.order_activity_order_pool, null, false, component);
    }

    public static OrderActivityOrderPoolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OrderActivityOrderPoolBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for an already inflated view of this layout and casts it to
        // this type.
        return (OrderActivityOrderPoolBinding)bind(component, view, R.layout.order_activity_order_pool);
    }
}
