/*
 * Connects the password-setting screen to a LoginPasswordSetViewModel. The constructor maps five
 * slots without an id table, clears every slot's tag, keeps three views by slot and a View copy of
 * the array, then calls invalidateAll. Each executeBindings pass registers the tip, password,
 * visibility and icon observables under local ids 0 to 3, then writes the two texts, the masking
 * state and the eye image. A pass carrying 0x2 also attaches the text watcher and a click callback
 * for slots 3 and 4, and onClick maps the slot to a click id through SOURCE_CLICKS.
 */
package cn.seldenor.mlogin.databinding;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.base.login.generated.callback.ClickListeners;
import cn.seldenor.lpublic.BR;
import cn.seldenor.mlogin.viewmodel.LoginPasswordSetViewModel;

/**
 * Binds login_activity_password_set to LoginPasswordSetViewModel: the tip, the password two-way (shown or hidden) and its eye icon; the eye and the confirm button to onClick(1) and (2).
 */
public class LoginActivityPasswordSetBindingImpl extends LoginActivityPasswordSetBinding implements ClickListeners.ClickHandler {

    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.EditText mboundView2;
    @NonNull
    public final android.widget.ImageView mboundView3;
    @NonNull
    public final View[] mboundViewsClicked;
    /**
     * Each edit copies the EditText's string into password; if no view model is set, the edit
     * stays only in the view. The field change that follows rebinds, and setText then sees the
     * text unchanged.
     */
    public InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            LoginPasswordSetViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getPassword().set(TextViewBindingAdapter.getTextString(mboundView2));
            }
        }
    };

    public LoginActivityPasswordSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    public LoginActivityPasswordSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4);
        // Each slot, root included, must be a View, because every entry is cast and has its tag
        // cleared.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        // the eye (slot 3) and the views after it are clicked by their slot
        this.mboundViewsClicked = java.util.Arrays.copyOf(bindings, bindings.length, View[].class);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x2 alone, so the following pass installs the watcher and the click callbacks.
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
        if (BR.viewModel == variableId) {
            setViewModel((LoginPasswordSetViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LoginPasswordSetViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Adds only 0x1, so swapping view models updates values without reattaching listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Whichever of the four observables changed, the same 0x1 bit is set; returning true
            // lets the framework schedule a rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and reset together under the lock, so a change during this pass
            // marks a new bit for a later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginPasswordSetViewModel viewModel = mViewModel;
        ObservableField<String> tip = viewModel == null ? null : viewModel.getTip();
        ObservableField<String> password = viewModel == null ? null : viewModel.getPassword();
        ObservableBoolean visible = viewModel == null ? null : viewModel.getPasswordVisible();
        ObservableInt icon = viewModel == null ? null : viewModel.getPasswordIcon();
        // Registration is repeated on every pass to track the current view model's observables;
        // null entries remove that id's registration.
        updateRegistration(0, tip);
        updateRegistration(1, password);
        updateRegistration(2, visible);
        updateRegistration(3, icon);
        TextViewBindingAdapter.setText(this.mboundView1, tip == null ? null : tip.get());
        TextViewBindingAdapter.setText(this.mboundView2, password == null ? null : password.get());
        // With no view model or no visibility field, the password counts as hidden.
        boolean shown = visible != null && visible.get();
        // Changes the method only when it disagrees with the wanted state: shown with masking
        // present clears the method, hidden without masking restores PasswordTransformationMethod,
        // and an agreeing state is left alone.
        if (shown == (this.mboundView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
            this.mboundView2.setTransformationMethod(shown ? null : PasswordTransformationMethod.getInstance());
        }
        // Without an icon field, the image is not changed.
        if (icon != null) {
            this.mboundView3.setImageResource(icon.get());
        }
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
            // Slots 0 to 2 are skipped; with five slots, only slots 3 and 4 get a ClickListeners,
            // each carrying its slot as the source id.
            for (int i = 3; i < mboundViewsClicked.length; i++) {
                mboundViewsClicked[i].setOnClickListener(new ClickListeners(this, i));
            }
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        LoginPasswordSetViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // The slot indexes SOURCE_CLICKS: slot 4 gives 2 and slot 3 gives 1. With no view
            // model the click is dropped.
            viewModel.onClick(SOURCE_CLICKS[sourceId]);
        }
    }

    /** the click id the view model gets, by source id (the view's slot) */
    private static final int[] SOURCE_CLICKS = {0, 0, 0, 1, 2};

    /**
     * All ones at first, then replaced with 0x2 by the constructor's invalidateAll before any
     * binding pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel and its fields
        flag 1 (0x2L): null
    flag mapping end*/
}
