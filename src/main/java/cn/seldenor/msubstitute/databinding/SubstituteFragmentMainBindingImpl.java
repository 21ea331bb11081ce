/*
 * Wires the home layout's views to its view model. The constructor attaches click relays and
 * schedules a first pass, and setViewModel swaps the model and schedules another. executeBindings
 * feeds the list and watches the items collection, so any change to that collection marks the
 * binding dirty again. Each click comes back through _internalCallbackOnClick with the id given to
 * its relay.
 */
package cn.seldenor.msubstitute.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.order.binding.generated.callback.OnClickListener;
import cn.seldenor.lpublic.BR;
import cn.seldenor.lpublic.config.BindingAdapterKt;
import cn.seldenor.lpublic.view.AutoBindingRecycleView;
import cn.seldenor.msubstitute.viewmodel.SubstituteMainViewModel;

/**
 * The designated-driving home: the order pool (binding_1) and the fare form (binding_2) send 1 and 3
 * to viewModel.onClickTag; binding_3 lists viewModel.items.
 */
public class SubstituteFragmentMainBindingImpl extends SubstituteFragmentMainBinding implements OnClickListener.Listener {
    private final AutoBindingRecycleView list;
    /**
     * True while a pass is owed. invalidateAll and any watched change set it, and executeBindings
     * clears it.
     */
    private boolean mDirty;

    public SubstituteFragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: slot 0 is the root, and slots 1 to 3 are the views tagged
        // binding_1 to binding_3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private SubstituteFragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One watched field: the items collection, registered at slot 0 in executeBindings.
        super(bindingComponent, root, 1);
        ((View) bindings[1]).setOnClickListener(new OnClickListener(this, 1));
        ((View) bindings[2]).setOnClickListener(new OnClickListener(this, 3));
        list = (AutoBindingRecycleView) bindings[3];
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
        if (BR.substitute_vm_main != variableId) return false;
        setViewModel((SubstituteMainViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable SubstituteMainViewModel viewModel) {
        mViewModel = viewModel;
        notifyPropertyChanged(BR.substitute_vm_main);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the work starts, so a change that lands during this pass
        // marks the binding dirty again instead of being lost. Registration moves the listener
        // onto the current items, or drops it when there is no view model.
        mDirty = false;
        updateRegistration(0, mViewModel == null ? null : mViewModel.getItems());
        BindingAdapterKt.bindItems(list, mViewModel == null ? null : mViewModel.getItems());
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is 1 or 3, as set in the constructor; with no view model the click is dropped.
        if (mViewModel != null) mViewModel.onClickTag(sourceId);
    }
}
