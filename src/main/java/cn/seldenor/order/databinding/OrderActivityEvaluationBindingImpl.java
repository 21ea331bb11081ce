/*
 * Binds OrderEvaluationViewModel into the evaluation layout and sends the layout's clicks and
 * comment edits back to it. The constructor maps the views into mBindings, wires the click
 * listeners and the comment's text watcher, then schedules a first bind. executeBindings reads the
 * current view model, re-registers every observable it shows and writes all views in one pass. A
 * change in a registered field, like a new view model, only marks the binding dirty and asks for a
 * rebind.
 */
package cn.seldenor.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.order.binding.generated.callback.OnClickListener;
import cn.seldenor.lpublic.BR;
import cn.seldenor.lpublic.config.BindingAdapterKt;
import cn.seldenor.lpublic.view.AutoBindingRecycleView;
import cn.seldenor.order.R;
import cn.seldenor.order.viewmodel.OrderEvaluationViewModel;

/**
 * The evaluation: the top bar (slot 1); tv_order_name the passenger (userName), binding_2..7 outTimeText,
 * ticketInfo, originAddress, destinationAddress, priceText, payStatusText, binding_16 starText; binding_8
 * the pay reminder (shown while payNotify), binding_11..15 the stars (filled up to sharpStars),
 * rv_evaluation the labels (labelList, in the view model's layoutManager), binding_17 the comment
 * (evaluationInfo, both ways). Clicks on the stars send 1..5, on the call (binding_9) 6, on submit
 * (binding_18) 7, on the bill (binding_10) 8, on the reminder 9 to viewModel.onViewClick. Any change
 * rebinds the whole layout.
 */
public class OrderActivityEvaluationBindingImpl extends OrderActivityEvaluationBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(22);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /** the views of the texts, in the order of texts() */
    private static final int[] TEXT_SLOTS = {19, 2, 3, 4, 5, 6, 7, 16};
    /** the click of each slot 8..18 */
    private static final int[] CLICKS = {9, 6, 8, 1, 2, 3, 4, 5, 0, 0, 7};
    static {
        sIncludes.setIncludes(0, new String[] {"order_layout_top"}, new int[] {1}, new int[] {R.layout.order_layout_top});
        // Views with ids come after the tagged slots 0..18: 19 the name, 20 the intercity group,
        // 21 the label list; the 22 passed to mapBindings must stay one above the highest slot.
        sViewsWithIds.put(R.id.tv_order_name, 19);
        sViewsWithIds.put(R.id.group_intercity, 20);
        sViewsWithIds.put(R.id.rv_evaluation, 21);
    }
    private final Object[] mBindings;
    private boolean mDirty;

    public OrderActivityEvaluationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private OrderActivityEvaluationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the count of observable slots used in executeBindings: 0..7 texts, 8 payNotify, 9
        // stars, 10 labels, 11 comment.
        super(bindingComponent, root, 12, (OrderLayoutTopBinding) bindings[1], (TextView) bindings[19], (View) bindings[20],
                (AutoBindingRecycleView) bindings[21]);
        mBindings = bindings;
        // Slot i + 8 gets click code CLICKS[i] and zeros are skipped: i = 0 wires slot 8 (the
        // reminder) to 9, i = 10 wires slot 18 (submit) to 7, and slots 16 and 17 get no listener.
        for (int i = 0; i < CLICKS.length; i++) {
            if (CLICKS[i] != 0) ((View) bindings[i + 8]).setOnClickListener(new OnClickListener(this, CLICKS[i]));
        }
        // Each edit of the comment box writes its text into evaluationInfo, but only while a view
        // model is set; that field is registered in executeBindings, so the write marks the
        // binding dirty and the rebind writes the same text back, which
        // TextViewBindingAdapter.setText leaves alone when unchanged.
        TextViewBindingAdapter.setTextWatcher((TextView) bindings[17], null, null, null, () -> {
            if (mViewModel != null) mViewModel.getEvaluationInfo().set(((TextView) bindings[17]).getText().toString());
        });
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Without a view model all eight entries are null, so executeBindings unregisters each slot
     * and clears each text.
     */
    private ObservableField<?>[] texts(OrderEvaluationViewModel vm) {
        return vm == null ? new ObservableField<?>[TEXT_SLOTS.length] : new ObservableField<?>[] {vm.getUserName(), vm.getOutTimeText(),
                vm.getTicketInfo(), vm.getOriginAddress(), vm.getDestinationAddress(), vm.getPriceText(), vm.getPayStatusText(), vm.getStarText()};
    }

    /**
     * Invalidates the top bar too, so a full rebind reaches the included layout.
     */
    @Override
    public void invalidateAll() {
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
        if (BR.order_vm_evaluation != variableId) return false;
        setViewModel((OrderEvaluationViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable OrderEvaluationViewModel viewModel) {
        mViewModel = viewModel;
        notifyPropertyChanged(BR.order_vm_evaluation);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any registered field, whatever its id, marks the whole layout dirty; returning true
        // makes the base class request the rebind.
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        // Cleared before reading, so a field change during this pass marks the binding dirty
        // again.
        mDirty = false;
        OrderEvaluationViewModel vm = mViewModel;
        ObservableField<?>[] texts = texts(vm);
        for (int i = 0; i < texts.length; i++) {
            // Registration i moves to the current field, dropping the previous view model's field
            // at the same slot.
            updateRegistration(i, texts[i]);
            Object text = texts[i] == null ? null : texts[i].get();
            TextViewBindingAdapter.setText((TextView) mBindings[TEXT_SLOTS[i]], (CharSequence) text);
        }
        boolean payNotify = vm != null && vm.getPayNotify().get();
        updateRegistration(8, vm == null ? null : vm.getPayNotify());
        ((View) mBindings[8]).setVisibility(payNotify ? View.VISIBLE : View.GONE);
        ObservableInt stars = vm == null ? null : vm.getSharpStars();
        updateRegistration(9, stars);
        // Star i sits in slot 10 + i and is filled when sharpStars is at least i: sharpStars 3
        // fills stars 1..3 and darkens 4 and 5, while 0 or no view model darkens all five.
        for (int i = 1; i <= 5; i++) {
            TextView star = (TextView) mBindings[10 + i];
            star.setText(star.getResources().getString(stars != null && stars.get() >= i ? R.string.public_icon_star : R.string.public_icon_star_dark));
        }
        updateRegistration(10, vm == null ? null : vm.getLabelList());
        BindingAdapterKt.bindItems(rvEvaluation, vm == null ? null : vm.getLabelList());
        // Sets the view model's layout manager only when it has one and the list holds a different
        // instance; a null manager leaves the current one in place.
        if (vm != null && vm.getLayoutManager() != null && rvEvaluation.getLayoutManager() != vm.getLayoutManager()) {
            rvEvaluation.setLayoutManager(vm.getLayoutManager());
        }
        ObservableField<String> comment = vm == null ? null : vm.getEvaluationInfo();
        updateRegistration(11, comment);
        TextViewBindingAdapter.setText((EditText) mBindings[17], comment == null ? null : comment.get());
        // Hands the same view model to the top bar and runs its pending bindings now, so the top
        // bar updates in this pass.
        layoutTop.setViewModel(vm);
        executeBindingsOn(layoutTop);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the code given to OnClickListener in the constructor; with no view model the
        // click is dropped.
        if (mViewModel != null) mViewModel.onViewClick(sourceId);
    }
}
