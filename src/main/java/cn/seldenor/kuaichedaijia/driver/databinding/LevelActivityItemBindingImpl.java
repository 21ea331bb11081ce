/*
 * Binds one row of the level list. It shows the LevelItem's name, watches its observable chosen
 * flag, and marks the text view selected, with its own background, while the flag is set. A tap
 * calls the item's toggle. If that changes the watched flag, onFieldChange marks the row dirty and
 * it is redrawn.
 */
package cn.seldenor.kuaichedaijia.driver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.order.binding.generated.callback.OnClickListener;
import cn.seldenor.kuaichedaijia.driver.R;
import cn.seldenor.kuaichedaijia.driver.viewmodel.dialog.SelectLevelViewModel;
import cn.seldenor.lpublic.BR;
import cn.seldenor.lpublic.config.BindingAdapterKt;

/** A car level (binding_1): its name, marked while chosen; a tap chooses it or not. */
public class LevelActivityItemBindingImpl extends ViewDataBinding implements OnClickListener.Listener {
    private final TextView level;
    /**
     * Set only through setVariable under BR.level_activity_item_bean. While it is null, the row
     * shows no text and is not selected.
     */
    private SelectLevelViewModel.LevelItem mItem;
    private boolean mDirty;

    public LevelActivityItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Of the two mapped slots, only the text view at slot 1 is kept. It serves as both the
        // label and the tap target.
        level = (TextView) mapBindings(bindingComponent, root, 2, null, null)[1];
        level.setOnClickListener(new OnClickListener(this, 1));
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
        if (BR.level_activity_item_bean != variableId) return false;
        mItem = (SelectLevelViewModel.LevelItem) variable;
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
        // Watches the chosen field at slot 0, dropping the previous item's field when setVariable
        // gives the row a new item.
        updateRegistration(0, mItem == null ? null : mItem.getChosen());
        boolean chosen = mItem != null && mItem.getChosen().get();
        level.setText(mItem == null ? null : mItem.getName());
        level.setSelected(chosen);
        // The background comes from the same flag as setSelected, so the two always agree. A
        // chosen row gets order_radius_bgede_d5, and any other row gets
        // order_btn_rectangle_gray_5.
        BindingAdapterKt.setBackgroundRes(level, chosen ? R.drawable.order_radius_bgede_d5 : R.drawable.order_btn_rectangle_gray_5);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        if (mItem != null) mItem.toggle();
    }
}
