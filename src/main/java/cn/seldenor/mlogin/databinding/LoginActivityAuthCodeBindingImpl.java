/*
 * Drives the code screen from a LoginAuthCodeViewModel. mDirtyFlags records what changed, and
 * requestRebind schedules executeBindings. That pass pushes the tip and countdown into the views
 * and watches both observables. The code field writes back through an inverse listener, and both
 * click listeners route through onClick by source id.
 */
package cn.seldenor.mlogin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.base.login.generated.callback.ClickListeners;
import cn.seldenor.lpublic.BR;
import cn.seldenor.mlogin.R;
import cn.seldenor.mlogin.viewmodel.LoginAuthCodeViewModel;

/**
 * Binds the code screen to LoginAuthCodeViewModel: the tip, the code two-way into authCode, the
 * countdown (a resend, handleAction(1), once it is at 0) and the login button to verifyCode.
 */
public class LoginActivityAuthCodeBindingImpl extends LoginActivityAuthCodeBinding implements ClickListeners.ClickHandler {

    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.EditText mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    /**
     * Runs on each text change of the code field and copies the text into authCode; with no view
     * model the text goes nowhere.
     */
    public InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            LoginAuthCodeViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setAuthCode(TextViewBindingAdapter.getTextString(mboundView2));
            }
        }
    };

    public LoginActivityAuthCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five views into the array the other constructor unpacks: the root
        // at index 0 and the four bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    public LoginActivityAuthCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: the tip at slot 0 and the countdown at slot 1.
        super(bindingComponent, root, 2);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 are the sourceIds that onClick tells apart: 1 for the resend text, 2 for the
        // login button.
        mCallback1 = new ClickListeners(this, 1);
        mCallback2 = new ClickListeners(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted and any other id returns false; a value of another type
        // fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((LoginAuthCodeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LoginAuthCodeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change of the tip or the countdown marks flag 0x1, and returning true asks for a
        // rebind.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change made during this pass marks
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginAuthCodeViewModel viewModel = mViewModel;
        ObservableField<String> tip = viewModel == null ? null : viewModel.getTipText();
        ObservableInt countdown = viewModel == null ? null : viewModel.getCountdownSeconds();
        // Moves the listeners to the current view model's fields; a null field drops the
        // registration in its slot.
        updateRegistration(0, tip);
        updateRegistration(1, countdown);
        int seconds = countdown == null ? 0 : countdown.get();
        TextViewBindingAdapter.setText(this.mboundView1, tip == null ? null : tip.get());
        // With countdown 45 the view shows login_resend_in formatted with 45 and stays disabled.
        // Only at exactly 0, which is also the result with no view model, does it show
        // login_resend enabled.
        TextViewBindingAdapter.setText(this.mboundView3, seconds > 0
                ? getRoot().getContext().getString(R.string.login_resend_in, seconds)
                : getRoot().getContext().getString(R.string.login_resend));
        this.mboundView3.setEnabled(seconds == 0);
        // Only invalidateAll sets flag 0x2, so the code text, watcher and click listeners are set
        // in the full pass. Later view-model or field changes leave the typed text alone.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModel == null ? null : viewModel.getAuthCode());
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        LoginAuthCodeViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        if (sourceId == 1) {
            viewModel.handleAction(1);
        } else {
            viewModel.verifyCode(viewModel.getAuthCode());
        }
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 0x2 before the
     * first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel and its fields
        flag 1 (0x2L): null
    flag mapping end*/
}
