/*
 * Writes a pool order's type, route and info text into the item's three tagged TextViews at the
 * moment the order is set. Nothing is deferred to executeBindings and nothing is observed.
 */
package cn.seldenor.order.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.lpublic.BR;
import cn.seldenor.order.viewmodel.OrderPoolViewModel;

/** An order of the pool: its type (binding_1), route (binding_2), distance and price (binding_3). */
public class OrderFragmentMainItemOrderPoolBindingImpl extends ViewDataBinding {
    private final Object[] views;

    public OrderFragmentMainItemOrderPoolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The mapped views are kept in an array because setVariable casts and writes them
        // directly; slot 0 is the root.
        views = mapBindings(bindingComponent, root, 4, null, null);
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
        if (BR.order_fragment_main_item_order_bean != variableId) return false;
        // The order must be non-null, since its getters are called without a check. Setting
        // another order, for example when the item view is reused, simply overwrites the three
        // texts.
        OrderPoolViewModel.PoolOrder order = (OrderPoolViewModel.PoolOrder) variable;
        ((TextView) views[1]).setText(order.getTypeText());
        ((TextView) views[2]).setText(order.getRoute());
        ((TextView) views[3]).setText(order.getInfo());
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
