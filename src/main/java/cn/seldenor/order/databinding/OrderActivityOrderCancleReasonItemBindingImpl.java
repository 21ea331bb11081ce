/*
 * Binds one CancelReasonItem to its row's reason text and lets a click on that text call choose on
 * the item. The item arrives only through setVariable, since this class has no typed setter. Its
 * selected field is the one observed value, so any change to it rebinds the row's selection and
 * background.
 */
package cn.seldenor.order.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.order.binding.generated.callback.OnClickListener;
import cn.seldenor.lpublic.BR;
import cn.seldenor.lpublic.config.BindingAdapterKt;
import cn.seldenor.order.R;
import cn.seldenor.order.viewmodel.OrderCancleReasonViewModel;

/** A cancel reason (binding_1): its text, marked while chosen; a click chooses it. */
public class OrderActivityOrderCancleReasonItemBindingImpl extends ViewDataBinding implements OnClickListener.Listener {
    private final TextView reason;
    private OrderCancleReasonViewModel.CancelReasonItem mItem;
    private boolean mDirty;

    public OrderActivityOrderCancleReasonItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The row's layout has two slots, root 0 and the tagged reason text 1; only slot 1 is
        // kept.
        reason = (TextView) mapBindings(bindingComponent, root, 2, null, null)[1];
        reason.setOnClickListener(new OnClickListener(this, 1));
        setRootTag(root);
        invalidateAll();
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
        if (BR.order_activity_order_cancle_reason_item_bean != variableId) return false;
        // Stores the item without notifying property observers and schedules a rebind.
        mItem = (OrderCancleReasonViewModel.CancelReasonItem) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        updateRegistration(0, mItem == null ? null : mItem.getSelected());
        // A chosen row gets selected state and the order_radius_bgede_d5 background; other rows,
        // and a missing item, get order_btn_rectangle_gray_5, and a missing item also gets no
        // text.
        boolean chosen = mItem != null && mItem.getSelected().get();
        reason.setText(mItem == null ? null : mItem.getReason());
        reason.setSelected(chosen);
        BindingAdapterKt.setBackgroundRes(reason, chosen ? R.drawable.order_radius_bgede_d5 : R.drawable.order_btn_rectangle_gray_5);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A click before an item is set does nothing.
        if (mItem != null) mItem.choose();
    }
}
