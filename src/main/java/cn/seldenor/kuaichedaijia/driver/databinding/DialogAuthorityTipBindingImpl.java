/*
 * Drives the authority tip dialog's four text views and two buttons from an AuthorityTipViewModel.
 * Each of the model's four ObservableFields is registered under its own slot in executeBindings.
 * When one changes, onFieldChange routes its slot to an onChange method that sets that field's
 * dirty bit, and the next executeBindings pass reads and clears mDirtyFlags under the lock and
 * rewrites only the views whose bits are set. setModel and invalidateAll set broader bits that
 * refresh every field, and the two button clicks come back through _internalCallbackOnClick as ids
 * 1 and 2.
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

import cn.seldenor.kuaichedaijia.driver.viewmodel.dialog.AuthorityTipViewModel;

import app.order.binding.generated.callback.OnClickListener;

public class DialogAuthorityTipBindingImpl extends DialogAuthorityTipBinding implements OnClickListener.Listener {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIds = null;

    /**
     * Click callback for the confirm button, created with id 1.
     */
    @Nullable
    public final View.OnClickListener mCallback8;

    /**
     * Click callback for the cancel button, created with id 2.
     */
    @Nullable
    public final View.OnClickListener mCallback9;

    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Bits: 1 hint, 2 cancel, 4 content, 8 confirm text, 16 model replaced, 32 full invalidate.
     */
    public long mDirtyFlags;

    private boolean onChangeCancelText(ObservableField<String> observableField, int i) {
        // Only a change report with id 0 marks the field dirty; other ids return false, so no
        // rebind follows.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AuthorityTipViewModel authorityTipViewModel = this.model;
        CharSequence confirmText = null;
        CharSequence hintText;
        String cancelText;
        CharSequence contentText;
        // 63 covers every bit, and each field test below uses 32|16 plus the field's own bit: 49
        // is hint, 50 cancel, 52 content and 56 confirm. For example, when only the content field
        // changes, j is 4, so only the 52 branch reads a value and only contentView is rewritten.
        if ((j & 63) != 0) {
            if ((j & 49) != 0) {
                ObservableField<CharSequence> observableField;
                if (authorityTipViewModel != null) {
                    observableField = authorityTipViewModel.getHintText();
                } else {
                    observableField = null;
                }
                // When there is no model, updateRegistration with null drops any listener left on
                // slot 0 by a previous model, so its stale field stops marking this binding dirty.
                updateRegistration(0, observableField);
                if (observableField != null) {
                    hintText = observableField.get();
                } else {
                    hintText = null;
                }
            } else {
                hintText = null;
            }
            if ((j & 50) != 0) {
                ObservableField<String> observableField;
                if (authorityTipViewModel != null) {
                    observableField = authorityTipViewModel.getCancelText();
                } else {
                    observableField = null;
                }
                updateRegistration(1, observableField);
                if (observableField != null) {
                    cancelText = observableField.get();
                } else {
                    cancelText = null;
                }
            } else {
                cancelText = null;
            }
            if ((j & 52) != 0) {
                ObservableField<CharSequence> observableField;
                if (authorityTipViewModel != null) {
                    observableField = authorityTipViewModel.getContentText();
                } else {
                    observableField = null;
                }
                updateRegistration(2, observableField);
                if (observableField != null) {
                    contentText = observableField.get();
                } else {
                    contentText = null;
                }
            } else {
                contentText = null;
            }
            // confirmText starts as null at its declaration, so no else branch is needed when
            // neither bit 8 nor the wider bits are set.
            if ((j & 56) != 0) {
                ObservableField<CharSequence> observableField;
                if (authorityTipViewModel != null) {
                    observableField = authorityTipViewModel.getConfirmText();
                } else {
                    observableField = null;
                }
                updateRegistration(3, observableField);
                if (observableField != null) {
                    confirmText = observableField.get();
                }
            }
        } else {
            hintText = null;
            cancelText = null;
            contentText = null;
        }
        if ((j & 49) != 0) {
            TextViewBindingAdapter.setText(this.hintView, hintText);
        }
        // Listeners are attached only on a full invalidate (bit 32), which the constructor
        // triggers once.
        if ((32 & j) != 0) {
            this.confirmButton.setOnClickListener(this.mCallback8);
            this.cancelButton.setOnClickListener(this.mCallback9);
        }
        if ((56 & j) != 0) {
            TextViewBindingAdapter.setText(this.confirmButton, confirmText);
        }
        if ((j & 50) != 0) {
            TextViewBindingAdapter.setText(this.cancelButton, cancelText);
        }
        if ((j & 52) != 0) {
            TextViewBindingAdapter.setText(this.contentView, contentText);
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
            // This assigns rather than ORs, but 32 is part of every field mask, so a full pass
            // still re-reads and rewrites all views.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return false;
                    }
                    return onChangeConfirmText((ObservableField) obj, i2);
                }
                return onChangeContentText((ObservableField) obj, i2);
            }
            return onChangeCancelText((ObservableField) obj, i2);
        }
        return onChangeHintText((ObservableField) obj, i2);
    }

    public DialogAuthorityTipBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, includedLayouts, viewIds));
    }

    public DialogAuthorityTipBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Passes 4 as the count of observable slots and hands slots 2, 3, 4 and 1 to the base as
        // hint, confirm, cancel and content; slot 0 is the root LinearLayout.
        super(dataBindingComponent, view, 4, (TextView) objArr[2], (TextView) objArr[3], (TextView) objArr[4], (TextView) objArr[1]);
        // The -1 is replaced by 32 when invalidateAll runs at the end of this constructor.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) objArr[0];
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.hintView.setTag(null);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.contentView.setTag(null);
        setRootTag(view);
        this.mCallback8 = new OnClickListener(this, 1);
        this.mCallback9 = new OnClickListener(this, 2);
        invalidateAll();
    }

    private boolean onChangeContentText(ObservableField<CharSequence> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeConfirmText(ObservableField<CharSequence> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeHintText(ObservableField<CharSequence> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // cn.seldenor.kuaichedaijia.driver.databinding.DialogAuthorityTipBinding
    public void setModel(@Nullable AuthorityTipViewModel authorityTipViewModel) {
        this.model = authorityTipViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        // 80 is also the only variable id that setVariable accepts.
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override // OnClickCallback.Listener
    public final void _internalCallbackOnClick(int i, View view) {
        // Id 1 is the confirm button and passes 1 to onTipButtonClick; id 2 is the cancel button
        // and passes 2. Clicks while no model is set do nothing.
        if (i == 1) {
            AuthorityTipViewModel authorityTipViewModel = this.model;
            if (authorityTipViewModel != null) {
                authorityTipViewModel.onTipButtonClick(1);
                return;
            }
            return;
        }
        if (i == 2) {
            AuthorityTipViewModel authorityTipViewModel2 = this.model;
            if (authorityTipViewModel2 != null) {
                authorityTipViewModel2.onTipButtonClick(2);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Other ids return false so the caller knows this binding has no such variable.
        if (80 != i) {
            return false;
        }
        setModel((AuthorityTipViewModel) obj);
        return true;
    }
}
