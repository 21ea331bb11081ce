/*
 * Puts one evaluation label's text into the layout's root TextView. Setting the label through
 * setVariable marks the binding dirty and schedules executeBindings, which writes the text or
 * clears it when the label is null.
 */
package cn.seldenor.order.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.lpublic.BR;
import cn.seldenor.order.viewmodel.OrderOverVModel;

/** A label of the finished order's evaluation (the root TextView): item.text. */
public class OrderItemActivityOrderOverBindingImpl extends ViewDataBinding {
    private OrderOverVModel.Label mItem;
    private boolean mDirty;

    public OrderItemActivityOrderOverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields: the label's text is read once per rebind and not observed, so a
        // changed label shows only after it is set again.
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than BR.item is refused and leaves the current label.
        if (BR.item != variableId) return false;
        mItem = (OrderOverVModel.Label) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        ((TextView) getRoot()).setText(mItem == null ? null : mItem.getText());
    }
}
