/*
 * Drives the check-update dialog from a SplashViewModel.CheckUpdateDialog. One text view shows the
 * model's instructions field, two text views act as buttons, and the second button's visibility
 * follows isMandatory. The instructions ObservableField is registered in slot 0, so its changes
 * reach onChangeTitle through onFieldChange, set bit 1 and lead to a pass that rewrites only the
 * text. setModel and invalidateAll set bits that also recompute visibility, and clicks return
 * through _internalCallbackOnClick as ids 1 and 2.
 */
package cn.seldenor.kuaichedaijia.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.seldenor.kuaichedaijia.driver.viewmodel.SplashViewModel;

import app.order.binding.generated.callback.OnClickListener;

public class DialogCheckUpdateBindingImpl extends DialogCheckUpdateBinding implements OnClickListener.Listener {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIds = null;

    @Nullable
    public final View.OnClickListener mCallback10;

    @Nullable
    public final View.OnClickListener mCallback11;

    @NonNull
    public final LinearLayout mboundView0;

    @NonNull
    public final TextView mboundView1;

    @NonNull
    public final TextView mboundView2;

    @NonNull
    public final TextView mboundView3;
    /**
     * Bits: 1 instructions field changed, 2 model replaced, 4 full invalidate.
     */
    public long mDirtyFlags;

    /**
     * Invoked for slot 0, which executeBindings registers with the instructions field; only change
     * id 0 sets bit 1, and other ids return false and cause no rebind.
     */
    private boolean onChangeTitle(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SplashViewModel.CheckUpdateDialog checkUpdateDialog = this.model;
        String str = null;
        int i = 0;
        // 7 is any of the three bits, so the text is refreshed for a field change, a new model or
        // a full pass.
        if ((j & 7) != 0) {
            ObservableField<String> observableField;
            if (checkUpdateDialog != null) {
                observableField = checkUpdateDialog.getInstructions();
            } else {
                observableField = null;
            }
            // When there is no model, the null field drops the slot-0 listener left by any
            // previous model.
            updateRegistration(0, observableField);
            if (observableField != null) {
                str = observableField.get();
            }
            // Visibility is recomputed only for bits 2 or 4, because isMandatory is a plain getter
            // and is not observed; a change to it alone is not shown until the model is set again
            // or all bindings are invalidated.
            if ((j & 6) != 0) {
                boolean z = false;
                if (checkUpdateDialog != null) {
                    z = checkUpdateDialog.isMandatory();
                }
                if ((j & 6) != 0) {
                    if (z) {
                        j |= 16;
                    } else {
                        j |= 8;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so mboundView3 shows only when isMandatory
                // returns true, and a null model hides it.
                i = z ? 0 : 8;
            }
        }
        if ((j & 7) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, str);
        }
        // Listeners are attached only on the full pass that the constructor starts.
        if ((j & 4) != 0) {
            this.mboundView2.setOnClickListener(this.mCallback10);
            this.mboundView3.setOnClickListener(this.mCallback11);
        }
        if ((j & 6) != 0) {
            this.mboundView3.setVisibility(i);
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
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeTitle((ObservableField) obj, i2);
    }

    public DialogCheckUpdateBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, includedLayouts, viewIds));
    }

    public DialogCheckUpdateBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 1 is the number of observable slots; the views come from slots 0 to 3 of the mapped
        // array.
        super(dataBindingComponent, view, 1);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) objArr[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) objArr[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) objArr[3];
        this.mboundView3.setTag(null);
        setRootTag(view);
        this.mCallback10 = new OnClickListener(this, 1);
        this.mCallback11 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override // cn.seldenor.kuaichedaijia.driver.databinding.DialogCheckUpdateBinding
    public void setModel(@Nullable SplashViewModel.CheckUpdateDialog checkUpdateDialog) {
        this.model = checkUpdateDialog;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // 101 is the only id that setVariable accepts.
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override // OnClickCallback.Listener
    public final void _internalCallbackOnClick(int i, View view) {
        boolean z = false;
        // Id 1 comes from mboundView2 and id 2 from mboundView3; each passes its id to
        // onClickView, and clicks with no model set do nothing.
        if (i != 1) {
            if (i == 2) {
                SplashViewModel.CheckUpdateDialog checkUpdateDialog = this.model;
                if (checkUpdateDialog != null) {
                    z = true;
                }
                if (z) {
                    checkUpdateDialog.onClickView(2);
                    return;
                }
                return;
            }
            return;
        }
        SplashViewModel.CheckUpdateDialog checkUpdateDialog2 = this.model;
        if (checkUpdateDialog2 != null) {
            z = true;
        }
        if (z) {
            checkUpdateDialog2.onClickView(1);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        if (101 != i) {
            return false;
        }
        setModel((SplashViewModel.CheckUpdateDialog) obj);
        return true;
    }
}
