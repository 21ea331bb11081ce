/*
 * Attaches a service-type item's view tree to a binding with nothing to bind, so each method is
 * empty or returns a constant.
 */
package cn.seldenor.kuaichedaijia.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of a layout that no code here binds a value into: it binds nothing.
 */
public class ItemServiceTypeBindingImpl extends ViewDataBinding {

    public ItemServiceTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Clears the root tag before setRootTag records this binding on the root view, where
        // DataBindingUtil.getBinding looks for it.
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
        // Returns false for every id, so the caller learns no variable was accepted.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
