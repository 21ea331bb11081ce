/*
 * Shows the cancel reasons of OrderCancleReasonViewModel in a list under the top bar and sends the
 * confirm click to handleEvent as code 1. The reason list is the only observed field, so adding or
 * removing reasons marks the layout dirty. The next pass hands the whole list to bindItems again,
 * and the top bar gets the same view model in that pass.
 */
package cn.seldenor.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;

import app.callback2.BaseBean;
import app.order.binding.generated.callback.OnClickListener;
import cn.seldenor.lpublic.BR;
import cn.seldenor.lpublic.config.BindingAdapterKt;
import cn.seldenor.lpublic.view.AutoBindingRecycleView;
import cn.seldenor.order.R;
import cn.seldenor.order.viewmodel.OrderCancleReasonViewModel;

/**
 * The cancel reasons: the top bar (slot 1), the list of viewModel.reasons (binding_2); a click on the
 * confirm button (binding_3) sends 1 to viewModel.handleEvent.
 */
public class OrderActivityOrderCancleReasonBindingImpl extends OrderActivityOrderCancleReasonBinding implements OnClickListener.Listener {
    /**
     * Four slots: 0 the root, 1 the included top bar, 2 the list and 3 the confirm button, both
     * found by tag; no views are looked up by id.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    static {
        sIncludes.setIncludes(0, new String[] {"order_layout_top"}, new int[] {1}, new int[] {R.layout.order_layout_top});
    }
    private final OrderLayoutTopBinding layoutTop;
    private final AutoBindingRecycleView list;
    private boolean mDirty;

    public OrderActivityOrderCancleReasonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private OrderActivityOrderCancleReasonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observed field, the reason list in slot 0.
        super(bindingComponent, root, 1);
        layoutTop = (OrderLayoutTopBinding) bindings[1];
        // Registers the top bar as a child, so a rebind it requests runs through this binding.
        setContainedBinding(layoutTop);
        list = (AutoBindingRecycleView) bindings[2];
        ((View) bindings[3]).setOnClickListener(new OnClickListener(this, 1));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        // Invalidating the top bar as well keeps a full rebind covering it.
        layoutTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty || layoutTop.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.order_vm_order_cancle_reason != variableId) return false;
        setViewModel((OrderCancleReasonViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable OrderCancleReasonViewModel viewModel) {
        mViewModel = viewModel;
        notifyPropertyChanged(BR.order_vm_order_cancle_reason);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        // Null without a view model: registration 0 is dropped and bindItems gets null.
        ObservableArrayList<BaseBean> reasons = mViewModel == null ? null : mViewModel.getReasons();
        updateRegistration(0, reasons);
        BindingAdapterKt.bindItems(list, reasons);
        layoutTop.setViewModel(mViewModel);
        executeBindingsOn(layoutTop);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // With no view model the click does nothing.
        if (mViewModel != null) mViewModel.handleEvent(sourceId);
    }
}
