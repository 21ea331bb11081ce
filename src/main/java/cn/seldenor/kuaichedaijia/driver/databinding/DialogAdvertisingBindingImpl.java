/*
 * Binds an advertising dialog layout to an AdvertingDialogModel so that a tap on the image view
 * reaches the model. The two-argument constructor maps three views out of the inflated tree. The
 * array constructor casts them into the base class fields, creates one click callback and calls
 * invalidateAll, which schedules the first executeBindings pass that attaches the callback. Dirty
 * state lives in mDirtyFlags, is guarded by synchronized(this), and is read and cleared at the
 * start of each pass.
 */
package cn.seldenor.kuaichedaijia.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cn.seldenor.kuaichedaijia.driver.R;
import cn.seldenor.kuaichedaijia.driver.viewmodel.dialog.AdvertingDialogModel;

import com.to.aboomy.pager2banner.Banner;

import app.order.binding.generated.callback.OnClickListener;

public class DialogAdvertisingBindingImpl extends DialogAdvertisingBinding implements OnClickListener.Listener {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    /**
     * Maps the iv_advertising id to slot 2 of the array that mapBindings fills, which the array
     * constructor casts to Banner.
     */
    @Nullable
    public static final SparseIntArray viewIds;
    @Nullable
    public final View.OnClickListener mCallback6;
    /**
     * Bit 1 is set by setModel and bit 2 by invalidateAll; the -1 start value is replaced with 2
     * as soon as the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public DialogAdvertisingBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, includedLayouts, viewIds));
    }

    public DialogAdvertisingBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 0 is the root layout, slot 1 the image and slot 2 the banner; the 0 means no
        // observable fields are tracked.
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[0], (Banner) objArr[2], (AppCompatImageView) objArr[1]);
        this.rootLayout.setTag(null);
        this.advertisingImage.setTag(null);
        setRootTag(view);
        this.mCallback6 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override // cn.seldenor.kuaichedaijia.driver.databinding.DialogAdvertisingBinding
    public void setModel(@Nullable AdvertingDialogModel advertingDialogModel) {
        this.model = advertingDialogModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 2 attaches the listener, so a setModel call (bit 1) changes nothing in the
        // views; the click handler reads this.model at click time, so a new model takes effect
        // without any view update.
        if ((j & 2) != 0) {
            this.advertisingImage.setOnClickListener(this.mCallback6);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // With no observable fields registered, no field change can require a rebind.
        return false;
    }

    @Override // OnClickCallback.Listener
    public final void _internalCallbackOnClick(int i, View view) {
        AdvertingDialogModel advertingDialogModel = this.model;
        if (advertingDialogModel != null) {
            advertingDialogModel.onAdvertisingClick(1);
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_advertising, 2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only 111, the id that setModel notifies with, is accepted; returning false tells the
        // caller this binding has no such variable.
        if (111 != i) {
            return false;
        }
        setModel((AdvertingDialogModel) obj);
        return true;
    }
}
