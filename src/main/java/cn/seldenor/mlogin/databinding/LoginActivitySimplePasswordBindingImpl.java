/*
 * Connects the simple-password login screen to its LoginPasswordSimpleViewModel in both
 * directions. The two EditTexts mirror viewModel.confirmPassword and viewModel.password, and their
 * text watchers write user edits back into those ObservableFields. The TextView and the
 * IconFontView forward clicks to viewModel.onClick with codes 2 and -1. Changes are recorded as
 * bits in mDirtyFlags by setViewModel, invalidateAll and onFieldChange, then applied in one
 * executeBindings pass. That pass takes and clears the bits under a lock and touches only the
 * views whose bits are set.
 */
package cn.seldenor.mlogin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import cn.seldenor.lpublic.BR;
import app.login.binding.generated.callback.ClickListeners;

public class LoginActivitySimplePasswordBindingImpl extends LoginActivitySimplePasswordBinding implements ClickListeners.ClickHandler {

    /**
     * Both are null because the layout has no included layouts and no id-only views, so
     * mapBindings finds all five views through their tags.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;
    /**
     * Kept in sync both ways with viewModel.confirmPassword.
     */
    @NonNull
    public final android.widget.EditText mboundView1;
    /**
     * Kept in sync both ways with viewModel.password.
     */
    @NonNull
    public final android.widget.EditText mboundView2;
    /**
     * Clicks reach viewModel.onClick(2) through mCallback1.
     */
    @NonNull
    public final android.widget.TextView mboundView3;
    /**
     * Clicks reach viewModel.onClick(-1) through mCallback2.
     */
    @NonNull
    public final cn.seldenor.lpublic.view.IconFontView mboundView4;
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    public InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.confirmPassword
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            cn.seldenor.mlogin.viewmodel.LoginPasswordSimpleViewModel viewModel = mViewModel;
            // If the view model or its field is null the edit is dropped. Otherwise set() fires
            // onFieldChange, which marks bit 0x2 and leads to a rebind.
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = viewModel.getConfirmPassword();
                if (viewModelConfirmPassword != null) {
                    viewModelConfirmPassword.set(callbackArg_0);
                }
            }
        }
    };
    public InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.password
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            cn.seldenor.mlogin.viewmodel.LoginPasswordSimpleViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.set(callbackArg_0);
                }
            }
        }
    };

    public LoginActivitySimplePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of views mapped into the bindings array; indices 0 to 4 line up with
        // mboundView0 to mboundView4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LoginActivitySimplePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields, the slots 0 and 1 used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing each tag after mapping stops the layout tag from being matched again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (cn.seldenor.lpublic.view.IconFontView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListeners(this, 2);
        // The ids 1 and 2 come back as viewId in handleClick and choose the click code sent to the
        // view model.
        mCallback1 = new ClickListeners(this, 1);
        // Schedules the first pass, which attaches the watchers and listeners and loads both
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is set, but the masks 0xd and 0xe in executeBindings both contain
                // 0x8, so this also rereads both fields.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding has no child bindings, so its own flags are the whole answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this layout accepts; any other id returns false and is
        // ignored.
        if (BR.viewModel == variableId) {
            setViewModel((cn.seldenor.mlogin.viewmodel.LoginPasswordSimpleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.seldenor.mlogin.viewmodel.LoginPasswordSimpleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: with only 0x4 set, 0x4 & 0xd and 0x4 & 0xe are both nonzero, so both fields
            // are reread and re-registered, while listeners stay as they are because 0x8 is clear.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases match the slots given to updateRegistration: 0 is password and 1 is
        // confirmPassword.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelConfirmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        // Only whole-object notifications mark the field dirty, and ObservableField.set sends
        // those; other ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelConfirmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelConfirmPasswordGet = null;
        cn.seldenor.mlogin.viewmodel.LoginPasswordSimpleViewModel viewModel = mViewModel;
        java.lang.String viewModelPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    // Moves the change listener to the current field, or removes it when the view
                    // model or field is null, so an old view model's field no longer triggers
                    // rebinds.
                    updateRegistration(0, viewModelPassword);

                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.confirmPassword
                        viewModelConfirmPassword = viewModel.getConfirmPassword();
                    }
                    updateRegistration(1, viewModelConfirmPassword);

                    if (viewModelConfirmPassword != null) {
                        // read viewModel.confirmPassword.get()
                        viewModelConfirmPasswordGet = viewModelConfirmPassword.get();
                    }
            }
        }
        // Example: a password edit sets only 0x1; 0x1 & 0xe is 0, so mboundView1 is left alone and
        // only mboundView2 is rewritten.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelConfirmPasswordGet);
        }
        // Bit 3 is set only by the constructor's invalidateAll or a later invalidateAll, so
        // watchers and click listeners are not reattached on ordinary updates.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Setting the same text the user just typed is expected to be skipped by the library
            // adapter, which keeps the two-way round trip from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPasswordGet);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int viewId, View callbackArg_0) {


        // Each case reads mViewModel once into a local, so the null check and the call see the
        // same object even if setViewModel runs at the same time.
        switch(viewId) {
            case 1: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.seldenor.mlogin.viewmodel.LoginPasswordSimpleViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClick(2);
        }
                break;
            }
            case 2: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.seldenor.mlogin.viewmodel.LoginPasswordSimpleViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClick(-1);
        }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.password
        flag 1 (0x2L): viewModel.confirmPassword
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
