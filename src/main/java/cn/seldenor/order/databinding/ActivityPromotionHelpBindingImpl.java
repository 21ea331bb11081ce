/*
 * Concrete binding for activity_promotion_help that keeps its views in step with a
 * PromotionViewModel. Setting the view model, a change to its tip-text ObservableField, or
 * invalidateAll each set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, pushes the tip text into helpText and hands the view model to the included
 * top bar. On a full invalidation it also installs the click callback on helpButton. Clicks arrive
 * in onCallbackClick and are forwarded to the view model.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.seldenor.order.R;
import cn.seldenor.order.viewmodel.PromotionViewModel;

import cn.seldenor.lpublic.BR;
import app.module.order.generated.callback.ClickCallback;

public class ActivityPromotionHelpBindingImpl extends ActivityPromotionHelpBinding implements ClickCallback.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Bit 1 marks a tip-text change, bit 2 a new view model, and bit 4 everything. Starting at -1
     * sets every bit until the constructor's invalidateAll sets 4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout container;
    @Nullable
    public final OrderLayoutTopBinding layoutTop;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView helpText;
    @NonNull
    public final TextView helpButton;

    static {
        // Five binding slots: scroll view 0, container 1, help text 2, help button 3, and the
        // order_layout_top include at 4, which sits inside slot 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(1, new String[]{"order_layout_top"}, new int[]{4}, new int[]{R.layout.order_layout_top});
        viewsWithIds = null;
    }

    public ActivityPromotionHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the five-slot array that the other
        // constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    public ActivityPromotionHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field; slot 0 is the view model's tip-text ObservableField.
        super(bindingComponent, root, 1);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag((Object) null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag((Object) null);
        this.layoutTop = (OrderLayoutTopBinding) bindings[4];
        // Registers the included top bar as a child binding of this one.
        this.setContainedBinding(this.layoutTop);
        this.helpText = (TextView) bindings[2];
        this.helpText.setTag((Object) null);
        this.helpButton = (TextView) bindings[3];
        this.helpButton.setTag((Object) null);
        this.setRootTag(root);
        // Id 1 comes back as sourceId in onCallbackClick.
        this.mCallback1 = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 4 alone. That is enough because 4 & 7 and 4 & 6 are both
            // non-zero, so every step of executeBindings runs.
            this.mDirtyFlags = 4L;
        }

        // The include is invalidated as well, since hasPendingBindings and executeBindings also
        // defer to it.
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

        // Reports pending work from the top bar even when this binding has no dirty bits.
        return this.layoutTop.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the promotionViewModel id is accepted; any other id returns false and changes
        // nothing.
        if (BR.promotionViewModel == variableId) {
            this.setViewModel((PromotionViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PromotionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 reruns the text lookup and the top-bar hand-off, but does not reinstall the
            // click listener.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.promotionViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean rebind = false;
        // Local field 0 is the tip-text ObservableField registered in executeBindings.
        if (localFieldId == 0) {
            rebind = this.onTextChanged((ObservableField) object, fieldId);
        }

        return rebind;
    }

    private boolean onTextChanged(ObservableField<String> observableTextChanged, int fieldId) {
        boolean refreshRebind = false;
        // Only a whole-field change (BR._all), which ObservableField reports when set, marks bit
        // 1; other ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            refreshRebind = true;
        }
        return refreshRebind;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // Flags are copied and reset under the lock, so a change made during binding queues a
        // fresh pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PromotionViewModel vmViewModel = this.viewModel;
        String textValue = null;
        // Any of bits 1, 2 or 4 means the text must be read again.
        long dirtyFlagsOrVmViewModelNull = dirtyFlags & 7L;
        if (dirtyFlagsOrVmViewModelNull != 0L) {
            ObservableField<String> textChanged = null;
            if (vmViewModel != null) {
                textChanged = vmViewModel.getTipText();
            }

            // Points slot 0 at the current field. With no view model or no field, the slot is
            // unregistered and textValue stays null, which clears helpText.
            this.updateRegistration(0, textChanged);
            if (textChanged != null) {
                textValue = textChanged.get();
            }
        }

        // Bits 2 and 4 only: a bare text change (bit 1) does not resend the view model to the top
        // bar.
        if ((6L & dirtyFlags) != 0L) {
            this.layoutTop.setViewModel(vmViewModel);
        }

        if (dirtyFlagsOrVmViewModelNull != 0L) {
            TextViewBindingAdapter.setText(this.helpText, textValue);
        }

        if ((dirtyFlags & 4L) != 0L) {
            // Installed only on a full invalidation; the listener object itself is fixed in the
            // constructor.
            this.helpButton.setOnClickListener(this.mCallback1);
        }

        // Runs the include's pending bindings in the same pass.
        executeBindingsOn(this.layoutTop);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding.
        this.layoutTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackView) {
        PromotionViewModel viewModel = this.viewModel;
        // True when a view model is present; clicks with none are dropped.
        boolean vmViewModelNull = viewModel != null;
        if (vmViewModelNull) {
            // Passes the constant 1 whatever sourceId is.
            viewModel.handleEvent(1);
        }
    }
}
