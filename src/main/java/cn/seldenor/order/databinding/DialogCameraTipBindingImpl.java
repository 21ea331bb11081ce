/*
 * Concrete binding for dialog_camera_tip that only locates the root LinearLayout and the four
 * TextViews and hands the TextViews to DialogCameraTipBinding. It observes no fields and keeps no
 * variables, and executeBindings changes no view. Its dirty flag exists only so that
 * hasPendingBindings reports true between invalidateAll and the next executeBindings.
 */
package cn.seldenor.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.seldenor.order.R;

public class DialogCameraTipBindingImpl extends DialogCameraTipBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1;

    static {
        // Maps each TextView id to its slot in the bindings array: title 1, content 2, lift 3,
        // right 4; slot 0 is the root.
        sViewsWithIds.put(R.id.tv_authority_tip_title, 1);
        sViewsWithIds.put(R.id.tv_authority_tip_content, 2);
        sViewsWithIds.put(R.id.tv_authority_tip_lift, 3);
        sViewsWithIds.put(R.id.tv_authority_tip_right, 4);
    }

    public DialogCameraTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public DialogCameraTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registers zero observable slots; the argument order takes content from slot 2, lift from
        // 3, right from 4 and title from 1, matching the base constructor's parameter order.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root has its tag cleared here; the four TextViews are found through
        // sViewsWithIds.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit this class uses.
            this.mDirtyFlags = 1;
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only clears the flag.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
