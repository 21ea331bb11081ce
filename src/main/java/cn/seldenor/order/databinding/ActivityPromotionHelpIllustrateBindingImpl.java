/*
 * Concrete binding for activity_promotion_help_illustrate that passes a
 * PromotionIllustrateViewModel to the included top bar and wires a click on titleView.
 * setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits, hands the view model to layoutTop when either bit is set, and
 * attaches the click callback on a full invalidation. Clicks reach onCallbackClick and are
 * forwarded to the view model. No observable fields are tracked.
 */
package cn.seldenor.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.seldenor.order.R;
import cn.seldenor.order.viewmodel.PromotionIllustrateViewModel;

import cn.seldenor.lpublic.BR;
import app.module.order.generated.callback.ClickCallback;

public class ActivityPromotionHelpIllustrateBindingImpl extends ActivityPromotionHelpIllustrateBinding implements ClickCallback.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Bit 1 marks a new view model and bit 2 everything; -1 holds until the constructor's
     * invalidateAll sets 2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout container;
    @Nullable
    public final OrderLayoutTopBinding layoutTop;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView titleView;

    static {
        // Four slots: scroll view 0, container 1, title view 2, and the order_layout_top include
        // at 3, which sits inside slot 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(1, new String[]{"order_layout_top"}, new int[]{3}, new int[]{R.layout.order_layout_top});
        viewsWithIds = null;
    }

    public ActivityPromotionHelpIllustrateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    public ActivityPromotionHelpIllustrateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so field changes never trigger a rebind.
        super(bindingComponent, root, 0);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag((Object) null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag((Object) null);
        this.layoutTop = (OrderLayoutTopBinding) bindings[3];
        this.setContainedBinding(this.layoutTop);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag((Object) null);
        this.setRootTag(root);
        // Id 1 comes back as sourceId in onCallbackClick.
        this.mCallback1 = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 2 alone, which both checks in executeBindings treat as
            // dirty.
            this.mDirtyFlags = 2L;
        }

        this.layoutTop.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.layoutTop.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the illustrateViewModel id is accepted; any other id returns false.
        if (BR.illustrateViewModel == variableId) {
            this.setViewModel((PromotionIllustrateViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PromotionIllustrateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 resends the view model to the top bar but does not reinstall the click
            // listener.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.illustrateViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered through updateRegistration, so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copy-and-reset under the lock, so a change made during binding schedules another
            // pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PromotionIllustrateViewModel vmViewModel = this.viewModel;
        // 3 covers both bits, so a new view model and a full invalidation both reach the top bar.
        if ((3L & dirtyFlags) != 0L) {
            this.layoutTop.setViewModel(vmViewModel);
        }

        if ((dirtyFlags & 2L) != 0L) {
            this.titleView.setOnClickListener(this.mCallback1);
        }

        // Runs the include's pending bindings in the same pass.
        executeBindingsOn(this.layoutTop);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackView) {
        PromotionIllustrateViewModel viewModel = this.viewModel;
        // True when a view model is present; clicks with none are dropped.
        boolean vmViewModelNull = viewModel != null;
        if (vmViewModelNull) {
            // Passes the constant 3 whatever sourceId is.
            viewModel.handleEvent(3);
        }
    }
}
