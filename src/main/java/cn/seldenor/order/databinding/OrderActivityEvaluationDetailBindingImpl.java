/*
 * Binds OrderEvaluationDetailViewModel into the evaluation detail layout and passes its four
 * clicks back to performAction as codes. The constructor maps the views, wires the clicks and
 * schedules the first bind. executeBindings then re-registers the seven text fields and the
 * rating, writes every view and binds the top bar with the same view model. A change in any
 * registered field marks the whole layout dirty.
 */
package cn.seldenor.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.order.binding.generated.callback.OnClickListener;
import cn.seldenor.lpublic.BR;
import cn.seldenor.order.R;
import cn.seldenor.order.viewmodel.OrderEvaluationDetailViewModel;

/**
 * The evaluation detail: the top bar (slot 1); tv_order_name the passenger (userName), binding_2..5
 * startAddress, endAddress, priceText, payStatusText, binding_6..10 the stars (filled up to rating),
 * binding_11 labels, binding_12 content. Clicks on the call (binding_13) send 1, on tv_complete 2, on
 * tv_reset 3, on the bill (binding_14) 4 to viewModel.performAction. Any change rebinds the whole layout.
 */
public class OrderActivityEvaluationDetailBindingImpl extends OrderActivityEvaluationDetailBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(19);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /** the views of the texts, in the order of texts() */
    private static final int[] TEXT_SLOTS = {15, 2, 3, 4, 5, 11, 12};
    static {
        sIncludes.setIncludes(0, new String[] {"order_layout_top"}, new int[] {1}, new int[] {R.layout.order_layout_top});
        // Id views follow the tagged slots 0..14: 15 the name, 16 the intercity group, 17
        // complete, 18 reset; the 19 passed to mapBindings is one more than the highest slot.
        sViewsWithIds.put(R.id.tv_order_name, 15);
        sViewsWithIds.put(R.id.group_intercity, 16);
        sViewsWithIds.put(R.id.tv_complete, 17);
        sViewsWithIds.put(R.id.tv_reset, 18);
    }
    private final Object[] mBindings;
    private boolean mDirty;

    public OrderActivityEvaluationDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private OrderActivityEvaluationDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots used in executeBindings: 0..6 for the texts, 7 for
        // the rating.
        super(bindingComponent, root, 8, (OrderLayoutTopBinding) bindings[1], (TextView) bindings[15], (View) bindings[16],
                (TextView) bindings[17], (TextView) bindings[18]);
        mBindings = bindings;
        ((View) bindings[13]).setOnClickListener(new OnClickListener(this, 1));
        // Codes: call 1 (slot 13), complete 2, reset 3, bill 4 (slot 14); they reach performAction
        // unchanged.
        tvComplete.setOnClickListener(new OnClickListener(this, 2));
        tvReset.setOnClickListener(new OnClickListener(this, 3));
        ((View) bindings[14]).setOnClickListener(new OnClickListener(this, 4));
        setRootTag(root);
        invalidateAll();
    }

    private ObservableField<?>[] texts(OrderEvaluationDetailViewModel vm) {
        // Pairs with TEXT_SLOTS by index, so labels (index 5) goes to slot 11; without a view
        // model all seven are null, which unregisters and clears them.
        return vm == null ? new ObservableField<?>[TEXT_SLOTS.length] : new ObservableField<?>[] {vm.getUserName(), vm.getStartAddress(),
                vm.getEndAddress(), vm.getPriceText(), vm.getPayStatusText(), vm.getLabels(), vm.getContent()};
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        // Invalidates the top bar too, so a full rebind covers it.
        layoutTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty || layoutTop.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.order_vm_evaluation_detail != variableId) return false;
        setViewModel((OrderEvaluationDetailViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable OrderEvaluationDetailViewModel viewModel) {
        mViewModel = viewModel;
        notifyPropertyChanged(BR.order_vm_evaluation_detail);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every registered field marks the whole layout dirty; returning true has the base class
        // request the rebind.
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        // Cleared before reading, so a change made during this pass marks the binding dirty again.
        mDirty = false;
        OrderEvaluationDetailViewModel vm = mViewModel;
        ObservableField<?>[] texts = texts(vm);
        for (int i = 0; i < texts.length; i++) {
            updateRegistration(i, texts[i]);
            Object text = texts[i] == null ? null : texts[i].get();
            TextViewBindingAdapter.setText((TextView) mBindings[TEXT_SLOTS[i]], (CharSequence) text);
        }
        ObservableInt rating = vm == null ? null : vm.getRating();
        updateRegistration(7, rating);
        // Star i sits in slot 5 + i (6..10) and is filled when rating is at least i: rating 4
        // fills stars 1..4 and darkens star 5, and no view model darkens all five.
        for (int i = 1; i <= 5; i++) {
            TextView star = (TextView) mBindings[5 + i];
            star.setText(star.getResources().getString(rating != null && rating.get() >= i ? R.string.public_icon_star : R.string.public_icon_star_dark));
        }
        // Binds the top bar in the same pass with this view model.
        layoutTop.setViewModel(vm);
        executeBindingsOn(layoutTop);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // With no view model set the click is dropped.
        if (mViewModel != null) mViewModel.performAction(sourceId);
    }
}
