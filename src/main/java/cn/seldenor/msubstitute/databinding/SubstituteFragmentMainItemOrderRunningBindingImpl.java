/*
 * Shows the running appointment and passes a tap back to it. The item arrives through setVariable,
 * which fills the four text views at once. No field is watched, so a later change inside the item
 * appears only when setVariable runs again.
 */
package cn.seldenor.msubstitute.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.order.binding.generated.callback.OnClickListener;
import cn.seldenor.lpublic.BR;
import cn.seldenor.msubstitute.viewmodel.SubstituteMainViewModel;

/**
 * The running appointment (binding_1, a tap opens it: runningOrderItem.onClickView(1)): its reminder, the
 * passenger's state, start and end.
 */
public class SubstituteFragmentMainItemOrderRunningBindingImpl extends ViewDataBinding implements OnClickListener.Listener {
    private final TextView[] texts = new TextView[4];
    private SubstituteMainViewModel.RunningOrderItem mItem;

    public SubstituteFragmentMainItemOrderRunningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero watched fields: setVariable is the only path by which values reach the views.
        super(bindingComponent, root, 0);
        // Six slots: slot 0 is the root, slot 1 the tap target, and slots 2 to 5 the texts.
        Object[] bindings = mapBindings(bindingComponent, root, 6, null, null);
        ((View) bindings[1]).setOnClickListener(new OnClickListener(this, 1));
        // texts[i] takes slot i + 2, so texts[3], the destination, comes from slot 5.
        for (int i = 0; i < texts.length; i++) texts[i] = (TextView) bindings[i + 2];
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
        if (BR.runningOrderItem != variableId) return false;
        mItem = (SubstituteMainViewModel.RunningOrderItem) variable;
        // Binds immediately instead of scheduling a pass.
        executeBindings();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no item, the texts keep their previous values.
        if (mItem == null) return;
        texts[0].setText(mItem.getText());
        texts[1].setText(mItem.getPassengersText());
        texts[2].setText(mItem.getOrigin().get());
        texts[3].setText(mItem.getDestination().get());
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is 1; a tap before any item is set does nothing.
        if (mItem != null) mItem.onClickView(sourceId);
    }
}
