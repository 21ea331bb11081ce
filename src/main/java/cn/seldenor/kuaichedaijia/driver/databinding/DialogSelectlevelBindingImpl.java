/*
 * Connects the car-level dialog to a SelectLevelViewModel. The model's observable level list fills
 * the recycler view and is watched, and a tap on the confirm view reaches the model's onClickView
 * as click id 1. setModel, or any change to the watched list, marks the binding dirty and
 * schedules executeBindings.
 */
package cn.seldenor.kuaichedaijia.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;

import app.callback2.BaseBean;
import app.order.binding.generated.callback.OnClickListener;
import cn.seldenor.kuaichedaijia.driver.viewmodel.dialog.SelectLevelViewModel;
import cn.seldenor.lpublic.BR;
import cn.seldenor.lpublic.config.BindingAdapterKt;

/** The car levels: the list of model.levels (binding_1); the confirm (binding_2) is click 1. */
public class DialogSelectlevelBindingImpl extends DialogSelectlevelBinding implements OnClickListener.Listener {
    /**
     * True from construction or any change until executeBindings runs. hasPendingBindings reports
     * it.
     */
    private boolean mDirty;

    public DialogSelectlevelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private DialogSelectlevelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the level list at slot 0. Of the three mapped slots, bindings[1] is
        // the recycler view and bindings[2] is the confirm view.
        super(bindingComponent, root, 1, (cn.seldenor.lpublic.view.AutoBindingRecycleView) bindings[1]);
        ((View) bindings[2]).setOnClickListener(new OnClickListener(this, 1));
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
        if (BR.model != variableId) return false;
        setModel((SelectLevelViewModel) variable);
        return true;
    }

    @Override
    public void setModel(@Nullable SelectLevelViewModel model) {
        this.model = model;
        notifyPropertyChanged(BR.model);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change to the watched list counts, whatever the field id. Returning true makes
        // ViewDataBinding schedule a rebind.
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        // Cleared before the read, so a change that arrives while binding sets it again and is not
        // lost.
        mDirty = false;
        ObservableArrayList<BaseBean> levels = model == null ? null : model.getLevels();
        // Moves the slot-0 listener to the current list, so a replaced list is no longer watched.
        // With a null model the listener is just dropped and the recycler gets null.
        updateRegistration(0, levels);
        BindingAdapterKt.bindItems(recyclerView, levels);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        if (model != null) model.onClickView(sourceId);
    }
}
