/*
 * Implements the order item binding: the constructor finds the six text views, clears their tags
 * and tags the root with this binding. setVariable stores an order for one id only, but
 * invalidateAll and executeBindings are empty and hasPendingBindings is always false, so the views
 * keep what the layout gives them.
 */
package cn.seldenor.lpublic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.BR;
import cn.seldenor.lpublic.data.entry.data.person.OrderItemEntity;

/**
 * The order item's binding: its six text views; the order is only stored (no code here binds its
 * values into them).
 */
public class PersonItemOrderBindingImpl extends PersonItemOrderBinding {

    public PersonItemOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots from the root; slots 1 to 6 become the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    public PersonItemOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6]);
        // Clears the tag each mapped view carried before the root gets this binding as its tag.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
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
        // Any other id returns false, telling the caller the variable was not taken.
        if (BR.item_order_entity == variableId) {
            setOrder((OrderItemEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOrder(@Nullable OrderItemEntity order) {
        this.mOrder = order;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
