/*
 * Forwards a tap on the location tip's single button to the GuideToOrderViewModel as click id 1.
 * No data is bound into the layout, so invalidation and executeBindings do nothing. The model is
 * read when the tap happens, so a tap before setModel is ignored.
 */
package cn.seldenor.kuaichedaijia.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.login.binding.generated.callback.ClickListeners;
import cn.seldenor.kuaichedaijia.driver.viewmodel.dialog.GuideToOrderViewModel;
import cn.seldenor.lpublic.BR;

/**
 * Binds the location tip: its confirm button (1) to the model's onClickView.
 */
public class DialogTheLocationTipBindingImpl extends DialogTheLocationTipBinding implements ClickListeners.ClickHandler {

    public DialogTheLocationTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private DialogTheLocationTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        // Two mapped slots give a single pass, for slot 1, whose click id is 1. The root at slot 0
        // gets no listener.
        for (int i = 1; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
            ((View) bindings[i]).setOnClickListener(new ClickListeners(this, i));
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
        if (BR.model == variableId) {
            setModel((GuideToOrderViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable GuideToOrderViewModel model) {
        // No notify or rebind follows, since no view shows model data.
        this.mModel = model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Read once into a local, so the null check and the call see the same model.
        GuideToOrderViewModel model = mModel;
        if (model != null) {
            model.onClickView(sourceId);
        }
    }
}
