/*
 * Declares the item variable of a label row and the setter a subclass must implement; getItem
 * returns the last label set, or null.
 */
package cn.seldenor.order.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.order.viewmodel.OrderEvaluationViewModel;

/** Base type of a comment label's binding (order_activity_evaluation_item): the label it shows. */
public abstract class OrderActivityEvaluationItemBinding extends ViewDataBinding {
    /**
     * Set by the subclass's setItem; null until a label is bound.
     */
    @Bindable
    protected OrderEvaluationViewModel.CommentLabel mItem;

    protected OrderActivityEvaluationItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable OrderEvaluationViewModel.CommentLabel item);

    @Nullable
    public OrderEvaluationViewModel.CommentLabel getItem() {
        return mItem;
    }
}
