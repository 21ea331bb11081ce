/*
 * Concrete binding for the image-auth layout. The constructor maps two slots, keeps the verify
 * TextView from slot 1 and schedules a first bind. No observable is ever registered, so a binding
 * pass has nothing to copy into the views and only clears the dirty flags.
 */
package cn.seldenor.mlogin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.BR;
import cn.seldenor.mlogin.R;
import cn.seldenor.mlogin.viewmodel.LoginBaseViewModel;

/**
 * The verification screen's binding: the view model is only stored; the screen handles its button.
 */
public class LoginActivityImageAuthBindingImpl extends LoginActivityImageAuthBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the verify view's id to slot 1, which is why the constructor reads bindings[1]; the
        // count of 2 given to mapBindings covers the root at slot 0 and this view.
        sViewsWithIds.put(R.id.tv_verify, 1);
    }

    public LoginActivityImageAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    public LoginActivityImageAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange never having anything to observe.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the all-ones starting value with 0x2 alone, so hasPendingBindings reports
            // true until the next executeBindings zeroes it.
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
        // Any other variable id is refused with false, so the caller can tell the value was not
        // applied.
        if (BR.viewModel == variableId) {
            setViewModel((LoginBaseViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LoginBaseViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
