/*
 * Binds the fare form to a SubstituteTaxationFormViewModel and drives an included top-bar binding.
 * The constructor takes the included binding from slot 1 and the two TextViews from slots 2 and 3,
 * gives each TextView a click callback and calls invalidateAll. A single mDirty boolean stands in
 * for dirty bits: invalidateAll, setVm and any observed field change set it. executeBindings
 * clears it, copies the two texts, hands mVm to the top bar and runs the top bar's bindings.
 */
package cn.seldenor.msubstitute.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.order.binding.generated.callback.OnClickListener;
import cn.seldenor.lpublic.BR;
import cn.seldenor.msubstitute.viewmodel.SubstituteTaxationFormViewModel;
import cn.seldenor.order.R;
import cn.seldenor.order.databinding.OrderLayoutTopBinding;

/**
 * The fare form: the top bar (slot 1), the start (binding_2, vm.priceText) and the end (binding_3,
 * vm.distanceText); a click on either sends 1 or 2 to vm.onClick.
 */
public class SubstituteActivityTaxationFormBindingImpl extends SubstituteActivityTaxationFormBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    static {
        // Declares one include inside the root at slot 0: order_layout_top goes to slot 1, so
        // mapBindings builds its binding there and the constructor can cast it.
        sIncludes.setIncludes(0, new String[] {"order_layout_top"}, new int[] {1}, new int[] {R.layout.order_layout_top});
    }
    private final OrderLayoutTopBinding layoutTop;
    private final TextView start;
    private final TextView end;
    private boolean mDirty;

    public SubstituteActivityTaxationFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private SubstituteActivityTaxationFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        layoutTop = (OrderLayoutTopBinding) bindings[1];
        setContainedBinding(layoutTop);
        start = (TextView) bindings[2];
        end = (TextView) bindings[3];
        // Click ids 1 and 2 come back unchanged as the sourceId of the click callback.
        start.setOnClickListener(new OnClickListener(this, 1));
        end.setOnClickListener(new OnClickListener(this, 2));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Invalidates the top bar as well, so both bindings rebind together; hasPendingBindings
        // likewise takes the child's pending state into account.
        mDirty = true;
        layoutTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty || layoutTop.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the substitute_vm_taxation_form id is accepted; any other id returns false and
        // leaves mVm as it was.
        if (BR.substitute_vm_taxation_form != variableId) return false;
        setVm((SubstituteTaxationFormViewModel) variable);
        return true;
    }

    @Override
    public void setVm(@Nullable SubstituteTaxationFormViewModel vm) {
        mVm = vm;
        notifyPropertyChanged(BR.substitute_vm_taxation_form);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in either field, price at local id 0 or distance at 1, just marks the whole
        // form dirty; returning true lets the framework schedule the rebind.
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        // Cleared first, so a change raised during the pass sets it again.
        mDirty = false;
        // With no view model, nothing is registered or written, and both TextViews keep their
        // current text.
        if (mVm != null) {
            updateRegistration(0, mVm.getPriceText());
            updateRegistration(1, mVm.getDistanceText());
            start.setText(mVm.getPriceText().get());
            end.setText(mVm.getDistanceText().get());
        }
        // Runs even when mVm is null, handing it to the top bar before that binding's pass
        // executes.
        layoutTop.setViewModel(mVm);
        executeBindingsOn(layoutTop);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The click source id, 1 for start and 2 for end, goes straight to onClick; a click with
        // no view model is dropped.
        if (mVm != null) mVm.onClick(sourceId);
    }
}
