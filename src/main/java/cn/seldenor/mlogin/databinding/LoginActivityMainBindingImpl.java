/*
 * Connects the login screen's views to a LoginMainViewModel. The constructor pulls five views out
 * of the mapped bindings, creates a click callback and calls invalidateAll. Every executeBindings
 * pass reads the three observable fields again, registers them under local ids 0 to 2 and pushes
 * their values into the EditText and two TextViews. Typing flows back through the inverse listener
 * into mobileInput, and each observed change sets the 0x1 flag, which triggers another pass. The
 * text watcher and click listener are attached only on passes that carry the 0x2 flag set by
 * invalidateAll.
 */
package cn.seldenor.mlogin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.base.login.generated.callback.ClickListeners;
import cn.seldenor.lpublic.BR;
import cn.seldenor.mlogin.R;
import cn.seldenor.mlogin.viewmodel.LoginMainViewModel;

/**
 * Binds the login screen to LoginMainViewModel: the number two-way into mobileInput, the tip and
 * the agreement text, and the code button to handleAction(1).
 */
public class LoginActivityMainBindingImpl extends LoginActivityMainBinding implements ClickListeners.ClickHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the checkbox needs an id-to-slot entry here; mapBindings places the other bound
        // views without this table, filling 6 slots in all.
        sViewsWithIds.put(R.id.checkbox_login_agreement, 5);
    }
    @NonNull
    public final android.widget.EditText mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Runs when the watcher reports an edit and copies the EditText's current string into
     * mobileInput; with no view model set, the edit stays only in the view. The write raises a
     * field change and a rebind, and setText then finds the same text already shown, so the round
     * trip does not repeat.
     */
    public InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            LoginMainViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getMobileInput().set(TextViewBindingAdapter.getTextString(mboundView1));
            }
        }
    };

    public LoginActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    public LoginActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the registrations 0 to 2 made in executeBindings.
        super(bindingComponent, root, 3, (android.widget.CheckBox) bindings[5], (android.widget.TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvLoginAgreement.setTag(null);
        setRootTag(root);
        // The 1 is the source id that comes back to onClick, which ignores it.
        mCallback1 = new ClickListeners(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, so after construction only 0x2 is set and the
            // first pass attaches the watcher and listener.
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
            setViewModel((LoginMainViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LoginMainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Adds only 0x1, so a new view model refreshes the text but does not reattach
            // anything: flags 0x0 become 0x1, and the 0x2 test in executeBindings fails.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Every observed field sets the same 0x1 bit whatever its localFieldId; returning true
            // lets the framework schedule the rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags under the lock means a change that arrives during the
            // pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginMainViewModel viewModel = mViewModel;
        ObservableField<String> mobile = viewModel == null ? null : viewModel.getMobileInput();
        ObservableField<String> agreement = viewModel == null ? null : viewModel.getAgreementText();
        ObservableField<CharSequence> protocol = viewModel == null ? null : viewModel.getProtocolText();
        // Registering on each pass follows the view model's current fields; a null argument drops
        // the registration for that id.
        updateRegistration(0, mobile);
        updateRegistration(1, agreement);
        updateRegistration(2, protocol);
        // A null view model or field passes null text to the view instead of leaving an old value
        // in place.
        TextViewBindingAdapter.setText(this.mboundView1, mobile == null ? null : mobile.get());
        TextViewBindingAdapter.setText(this.mboundView2, agreement == null ? null : agreement.get());
        TextViewBindingAdapter.setText(this.tvLoginAgreement, protocol == null ? null : protocol.get());
        if ((dirtyFlags & 0x2L) != 0) {
            // Gated on 0x2, so the watcher and listener are installed once per invalidateAll, not
            // on every field change.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        LoginMainViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // Every click that reaches this binding becomes handleAction(1), whatever its source
            // id; with no view model it is dropped.
            viewModel.handleAction(1);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel and its fields
        flag 1 (0x2L): null
    flag mapping end*/
}
