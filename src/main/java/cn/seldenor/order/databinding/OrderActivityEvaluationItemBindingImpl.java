/*
 * Shows one CommentLabel on the row's root TextView and keeps it in step with the label's three
 * observable fields. setItem stores the label and requests a rebind. executeBindings registers
 * content, background and isSelect in slots 0..2 and writes the text, background and selection in
 * one pass.
 */
package cn.seldenor.order.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.seldenor.lpublic.BR;
import cn.seldenor.lpublic.config.BindingAdapterKt;
import cn.seldenor.order.viewmodel.OrderEvaluationViewModel;

/** A comment label (the root TextView): item.content, its background (item.background) and selected state (item.isSelect). */
public class OrderActivityEvaluationItemBindingImpl extends OrderActivityEvaluationItemBinding {
    private final TextView mboundView0;
    private boolean mDirty;

    public OrderActivityEvaluationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 matches the three registration slots used in executeBindings.
        super(bindingComponent, root, 3);
        mboundView0 = (TextView) root;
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
        if (BR.item != variableId) return false;
        setItem((OrderEvaluationViewModel.CommentLabel) variable);
        return true;
    }

    @Override
    public void setItem(@Nullable OrderEvaluationViewModel.CommentLabel item) {
        mItem = item;
        notifyPropertyChanged(BR.item);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in any of the three fields rebinds all three.
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        OrderEvaluationViewModel.CommentLabel item = mItem;
        // Re-registering on each pass moves the observation to the new label's fields when a
        // different label is set.
        updateRegistration(0, item == null ? null : item.getContent());
        updateRegistration(1, item == null ? null : item.getBackground());
        updateRegistration(2, item == null ? null : item.isSelect());
        // With no label the text is cleared, setBackgroundRes gets 0 and the row is not selected.
        TextViewBindingAdapter.setText(mboundView0, item == null ? null : item.getContent().get());
        BindingAdapterKt.setBackgroundRes(mboundView0, item == null ? 0 : item.getBackground().get());
        mboundView0.setSelected(item != null && item.isSelect().get());
    }
}
