/*
 * Shows one pool order on a card and passes the tap on the card back to that order. The order is
 * handed in through setVariable, which writes every view at once. Nothing is watched, so a later
 * change inside the order reaches the card only when setVariable runs again. The card's bottom
 * margin is also set from the order when the root's layout params allow it.
 */
package cn.seldenor.msubstitute.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.order.binding.generated.callback.OnClickListener;
import cn.seldenor.lpublic.BR;
import cn.seldenor.msubstitute.viewmodel.SubstituteMainViewModel;

/**
 * An order card (binding_1, a tap grabs it: orderItem.onClickView(1)): its type, start time (shown when it
 * has one), start, end in its colour, distance and price; the card's bottom margin.
 */
public class SubstituteFragmentMainItemOrderBindingImpl extends ViewDataBinding implements OnClickListener.Listener {
    private final View card;
    private final TextView[] texts = new TextView[6];
    private SubstituteMainViewModel.OrderBean mItem;

    public SubstituteFragmentMainItemOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero watched fields: values reach the views only through setVariable.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, null, null);
        card = (View) bindings[1];
        // Slots 2 to 7 hold the six text views in order, so texts[0] is slot 2 and texts[5] is
        // slot 7. Slot 1 is the card.
        for (int i = 0; i < texts.length; i++) texts[i] = (TextView) bindings[i + 2];
        card.setOnClickListener(new OnClickListener(this, 1));
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.orderItem != variableId) return false;
        mItem = (SubstituteMainViewModel.OrderBean) variable;
        // Binds immediately instead of waiting for a scheduled pass.
        executeBindings();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no order, the views keep whatever the previous order put there.
        if (mItem == null) return;
        texts[0].setText(mItem.getOrderTypeText());
        // Any value other than 1 hides the start time, and its text is then left unchanged.
        texts[1].setVisibility(mItem.getStartTimeVisible() == 1 ? View.VISIBLE : View.GONE);
        if (mItem.getStartTimeVisible() == 1) texts[1].setText(mItem.getStartTimeText());
        texts[2].setText(mItem.getStartAddress().get());
        texts[3].setText(mItem.getEndText());
        // getEndColor supplies a colour resource, which is resolved against the text view's
        // context.
        texts[3].setTextColor(ContextCompat.getColor(texts[3].getContext(), mItem.getEndColor()));
        texts[4].setText(mItem.getDistanceText().get());
        texts[5].setText(mItem.getPrice().get());
        // The margin is written only when the root's layout params support margins; null or plain
        // params skip it.
        if (getRoot().getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) getRoot().getLayoutParams()).bottomMargin = mItem.getBottomMargin().get();
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is 1, the card's relay id; a tap before any order is set does nothing.
        if (mItem != null) mItem.onClickView(sourceId);
    }
}
