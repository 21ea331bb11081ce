/*
 * Writes three text fields of OrderIntercityOrderPushViewModel into the tip's text views and sends
 * the commit button's click back as code 1. mTexts holds the views of slots 1..3 in the same order
 * as the fields read in executeBindings. Registration slot i follows field i, so a change to any
 * of them rebinds all three.
 */
package cn.seldenor.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.order.binding.generated.callback.OnClickListener;
import cn.seldenor.lpublic.BR;
import cn.seldenor.order.R;
import cn.seldenor.order.viewmodel.OrderIntercityOrderPushViewModel;

/**
 * The intercity shift tip: binding_1 the notice (viewModel.content), binding_2 and binding_3 the
 * order's start and end; a click on iv_commit sends 1 to viewModel.handleCode. Any change rebinds the
 * whole layout.
 */
public class OrderActivityIntercityOrderPushBindingImpl extends OrderActivityIntercityOrderPushBinding implements OnClickListener.Listener {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // iv_commit has an id and takes slot 4; the three texts are tagged views in slots 1..3, so
        // mapBindings needs 5 slots.
        sViewsWithIds.put(R.id.iv_commit, 4);
    }
    private final TextView[] mTexts = new TextView[3];
    private boolean mDirty;

    public OrderActivityIntercityOrderPushBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private OrderActivityIntercityOrderPushBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed fields: content, startAddress and endAddress.
        super(bindingComponent, root, 3, (TextView) bindings[4]);
        // Index i of mTexts is slot i + 1: 0 the notice, 1 the start, 2 the end.
        for (int i = 0; i < 3; i++) mTexts[i] = (TextView) bindings[i + 1];
        ivCommit.setOnClickListener(new OnClickListener(this, 1));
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
        if (BR.order_vm_intercity_order_push != variableId) return false;
        setViewModel((OrderIntercityOrderPushViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable OrderIntercityOrderPushViewModel viewModel) {
        mViewModel = viewModel;
        notifyPropertyChanged(BR.order_vm_intercity_order_push);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any observed field marks the layout dirty; returning true requests the rebind.
        mDirty = true;
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        mDirty = false;
        OrderIntercityOrderPushViewModel vm = mViewModel;
        // Without a view model all three entries are null, which unregisters the slots and clears
        // the texts.
        ObservableField<String>[] fields = vm == null ? new ObservableField[3]
                : new ObservableField[] {vm.getContent(), vm.getStartAddress(), vm.getEndAddress()};
        for (int i = 0; i < 3; i++) {
            updateRegistration(i, fields[i]);
            TextViewBindingAdapter.setText(mTexts[i], fields[i] == null ? null : fields[i].get());
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Ignored while no view model is set.
        if (mViewModel != null) mViewModel.handleCode(sourceId);
    }
}
