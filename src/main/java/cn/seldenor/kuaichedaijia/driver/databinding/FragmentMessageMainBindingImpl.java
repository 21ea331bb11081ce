/*
 * Binds the message centre's title text and item list to a MessageCenterViewModel, watching both
 * the observable title and the observable list. Setting the view model, or a change in either
 * watched value, marks the binding dirty and schedules executeBindings. That method reads both
 * values again, moves their listeners and writes them to the views.
 */
package cn.seldenor.kuaichedaijia.driver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import app.callback2.BaseBean;
import cn.seldenor.kuaichedaijia.driver.viewmodel.MessageCenterViewModel;
import cn.seldenor.lpublic.BR;
import cn.seldenor.lpublic.config.BindingAdapterKt;
import cn.seldenor.lpublic.view.AutoBindingRecycleView;

/** The message centre: viewModel.title (binding_1) and the list of viewModel.items (binding_2, brv_load). */
public class FragmentMessageMainBindingImpl extends FragmentMessageMainBinding {
    private final TextView title;
    private boolean mDirty;

    public FragmentMessageMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentMessageMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 is the title and slot 1 is the item list. Of the mapped
        // slots, bindings[1] is the title view and bindings[2] is the list.
        super(bindingComponent, root, 2, (AutoBindingRecycleView) bindings[2]);
        title = (TextView) bindings[1];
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
        if (BR.viewModel != variableId) return false;
        setViewModel((MessageCenterViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable MessageCenterViewModel viewModel) {
        mViewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in either watched value, whatever the field id, triggers a full rebind of both
        // views.
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        ObservableField<String> text = mViewModel == null ? null : mViewModel.getTitle();
        ObservableArrayList<BaseBean> items = mViewModel == null ? null : mViewModel.getItems();
        // Each slot's listener moves to the current value, so a replaced title field or list is no
        // longer watched. A null model drops both listeners.
        updateRegistration(0, text);
        updateRegistration(1, items);
        // A null model or title field shows no text. A present field shows its current value,
        // which may itself be null.
        title.setText(text == null ? null : text.get());
        BindingAdapterKt.bindItems(brvLoad, items);
    }
}
