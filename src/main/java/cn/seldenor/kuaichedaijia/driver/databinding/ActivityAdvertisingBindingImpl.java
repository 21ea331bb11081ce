/*
 * Binds the advert screen's layout by view ids only. mapBindings finds the two views listed in
 * sViewsWithIds and hands them to the base type as tvName and tvSkip. invalidateAll and
 * executeBindings do nothing, and no pending binding is ever reported.
 */
package cn.seldenor.kuaichedaijia.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.seldenor.kuaichedaijia.driver.R;

public class ActivityAdvertisingBindingImpl extends ActivityAdvertisingBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each value is the view's slot in the array mapBindings fills, which the private
        // constructor reads back as bindings[1] and bindings[2]. The size 3 passed to mapBindings
        // must exceed the largest slot.
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_skip, 2);
    }

    public ActivityAdvertisingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityAdvertisingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the two views are only looked up, never fed from an observable.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
