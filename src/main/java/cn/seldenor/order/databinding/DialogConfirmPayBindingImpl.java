/*
 * Binds a DeleteTipViewModel to the dialog_confirm_pay layout. The model's tip text goes into the
 * first TextView, and taps on the second and third TextViews call the model's handleCode with 1 or
 * 2. A change sets a bit in mDirtyFlags: 1 when the observed tip text changes, 2 when a new model
 * is set and 4 on invalidateAll. executeBindings takes and clears those bits, re-reads the text
 * for any of them and attaches the click listeners only on a pass that includes bit 4.
 */
package cn.seldenor.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.seldenor.order.dialog.DeleteTipViewModel;

import cn.seldenor.lpublic.BR;
import app.order.binding.generated.callback.OnClickListener;

public class DialogConfirmPayBindingImpl extends DialogConfirmPayBinding implements OnClickListener.Listener {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;
    public long mDirtyFlags = -1;

    public DialogConfirmPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout at 0 and three TextViews at 1 to 3, with no lookup by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DialogConfirmPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the tip text ObservableField.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Each listener carries the source id that _internalCallbackOnClick switches on.
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 4 alone rebinds both the text and the listeners, so
            // nothing pending is lost.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than BR.viewModel is refused with false and leaves the model unchanged.
        if (BR.viewModel != variableId) {
            variableSet = false;
        } else {
            setViewModel((DeleteTipViewModel) variable);
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeleteTipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 makes the next pass re-read the tip text from the new model and move slot 0's
            // registration to its field; the listeners stay as they are because the callback reads
            // mViewModel at click time.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTitleChanged(ObservableField<CharSequence> viewModelTipTextValue, int fieldId) {
        // Only the BR._all change that ObservableField sends sets bit 1; any other field id
        // returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        CharSequence viewModelTipTextValue = null;
        synchronized (this) {
            // Snapshots and clears the bits under the lock, so a change during the pass sets new
            // bits and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DeleteTipViewModel viewModel = this.mViewModel;
        ObservableField<CharSequence> viewModelTipText = null;
        // 7 covers every bit. For example, after setViewModel dirtyFlags is 2, so the text is
        // re-read and set, but the 4 check below fails and the listeners are not touched. A null
        // model or field leaves the text null, and updateRegistration(0, null) stops observing.
        if ((7 & dirtyFlags) != 0) {
            if (viewModel != null) {
                viewModelTipText = viewModel.getTipText();
            }
            updateRegistration(0, viewModelTipText);
            if (viewModelTipText != null) {
                viewModelTipTextValue = viewModelTipText.get();
            }
        }
        if ((7 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTipTextValue);
        }
        if ((4 & dirtyFlags) != 0) {
            this.mboundView2.setOnClickListener(this.mCallback1);
            this.mboundView3.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // With no model set, a tap does nothing.
        switch (sourceId) {
            case 1:
                DeleteTipViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.handleCode(1);
                    return;
                }
                return;
            case 2:
                DeleteTipViewModel viewModel2 = this.mViewModel;
                if (viewModel2 != null) {
                    viewModel2.handleCode(2);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
