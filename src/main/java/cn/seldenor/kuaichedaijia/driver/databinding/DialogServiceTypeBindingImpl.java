/*
 * Shows or hides each row and service-type entry from the ServiceTypeDialog's flags, and sends
 * each entry's tap and the cancel tap to its onClickView with a fixed click id. Views are indexed
 * by slot. CLICKS gives a slot's click id, and the shown array in executeBindings gives its flag
 * at the same index. For example, slot 2 gets click 4 and hasSpecially, while slot 9 gets click 7
 * and is always visible. A long of dirty flags, guarded by this object's lock, tells when a rebind
 * is due.
 */
package cn.seldenor.kuaichedaijia.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.login.binding.generated.callback.ClickListeners;
import cn.seldenor.kuaichedaijia.driver.viewmodel.MainViewModel;
import cn.seldenor.lpublic.BR;

/**
 * Binds the service types to a ServiceTypeDialog: the two rows and each type shown when the
 * driver's business has it (1), each type's click (specially 4, substitute 5, intercity 6, taxi 8,
 * errand 9, call-car 10) and cancel (7) to onClickView.
 */
public class DialogServiceTypeBindingImpl extends DialogServiceTypeBinding implements ClickListeners.ClickHandler {
    /** the click of each view, by slot (0: none) */
    private static final int[] CLICKS = {0, 0, 4, 5, 6, 0, 8, 9, 10, 7};
    /**
     * Holds one entry per mapped slot, slot 0 included. Its length of ten must match CLICKS and
     * the shown array, which are indexed in step with it.
     */
    private final View[] views;

    public DialogServiceTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
    }

    private DialogServiceTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        views = new View[bindings.length];
        for (int i = 0; i < bindings.length; i++) {
            views[i] = (View) bindings[i];
            views[i].setTag(null);
            // Slots 0, 1 and 5 have a CLICKS entry of 0, so they get no listener.
            if (CLICKS[i] != 0) views[i].setOnClickListener(new ClickListeners(this, CLICKS[i]));
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There is only one variable, so a single dirty bit, 0x1, is enough for both
            // invalidateAll and the setter.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm_service_type == variableId) {
            setVmServiceType((MainViewModel.ServiceTypeDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVmServiceType(@Nullable MainViewModel.ServiceTypeDialog vmServiceType) {
        this.mVmServiceType = vmServiceType;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm_service_type);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        MainViewModel.ServiceTypeDialog item = mVmServiceType;
        // With no dialog model, the views keep whatever visibility they had.
        if (item == null) return;
        int[] shown = {1, item.hasFirstRow(), item.hasSpecially(), item.hasSubstitute(), item.hasCityBus(),
                item.hasSecondRow(), item.hasTaxi(), item.hasErrand(), item.hasCallCar(), 1};
        // Starts at 1 so the root at slot 0 is never hidden. Any flag other than 1, such as 0,
        // gives GONE rather than INVISIBLE, so the hidden entry takes no space.
        for (int i = 1; i < views.length; i++) {
            views[i].setVisibility(shown[i] == 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        MainViewModel.ServiceTypeDialog item = mVmServiceType;
        if (item != null) {
            item.onClickView(sourceId);
        }
    }

    /**
     * Starts with every bit set, so a binding is pending even before the constructor's
     * invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
