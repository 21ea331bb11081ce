/*
 * Shows four values from the view model on the poster and sends clicks from five views to the view
 * model. executeBindings registers three ObservableFields and an ObservableBoolean under local ids
 * 0 to 3, writes the texts into slots 3 to 5 and sets the visibility of slot 6. onClick turns a
 * view's slot into an action id through SOURCE_CLICKS. The dirty flags only say whether a rebind
 * is pending, because every pass rewrites all of these views.
 */
package com.bellano.module_person.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.base.login.generated.callback.ClickListeners;
import cn.seldenor.lpublic.BR;
import com.bellano.module_person.R;
import com.bellano.module_person.ui.recommend.PersonalRecommendVModel;

/**
 * Binds person_fragment_recomm to PersonalRecommendVModel: the bonus, the activity and its time on the poster,
 * the empty note while there is no activity; back, save, records, rules and share to handleAction(1) to (5).
 */
public class PersonFragmentRecommBindingImpl extends PersonFragmentRecommBinding implements ClickListeners.ClickHandler {

    /**
     * Puts the top background and the share code at slots 10 and 11 of the twelve-slot bindings
     * array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_top_bg, 10);
        sViewsWithIds.put(R.id.iv_share_code, 11);
    }
    /** the click id the view model gets, by source id (the view's slot) */
    private static final int[] SOURCE_CLICKS = {0, 1, 3, 0, 0, 0, 0, 2, 4, 5};
    /**
     * Slots 3 to 6 have no field in the base type, so they are kept here for executeBindings.
     */
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;

    public PersonFragmentRecommBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private PersonFragmentRecommBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields, one for each registration 0 to 3 in executeBindings.
        super(bindingComponent, root, 4, (View) bindings[10], (android.widget.ImageView) bindings[11]);
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        mboundView3 = (TextView) bindings[3];
        mboundView4 = (TextView) bindings[4];
        mboundView5 = (TextView) bindings[5];
        mboundView6 = (TextView) bindings[6];
        // The listeners carry slot numbers 1, 2, 7, 8 and 9. SOURCE_CLICKS turns these into 1, 3,
        // 2, 4 and 5, so slot 2 gives handleAction(3) and slot 7 gives handleAction(2).
        for (int i : new int[] {1, 2, 7, 8, 9}) {
            ((View) bindings[i]).setOnClickListener(new ClickListeners(this, i));
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Which flag is set does not matter to executeBindings; a non-zero value only marks a
            // pending bind.
            mDirtyFlags = 0x2L;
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
        if (BR.viewModel == variableId) {
            setViewModel((PersonalRecommendVModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PersonalRecommendVModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // All four registered observables share flag 0x1, and returning true makes ViewDataBinding
        // schedule a rebind.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, because every view is rewritten on each pass.
        // A change that arrives afterwards sets them again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        PersonalRecommendVModel viewModel = mViewModel;
        ObservableField<CharSequence> bonus = viewModel == null ? null : viewModel.getBonusText();
        ObservableField<CharSequence> desc = viewModel == null ? null : viewModel.getActivityDesc();
        ObservableField<CharSequence> time = viewModel == null ? null : viewModel.getActivityTime();
        ObservableBoolean empty = viewModel == null ? null : viewModel.getEmptyVisible();
        // With no view model each value is null, so the registration is dropped and the old
        // listener is removed.
        updateRegistration(0, bonus);
        updateRegistration(1, desc);
        updateRegistration(2, time);
        updateRegistration(3, empty);
        TextViewBindingAdapter.setText(mboundView3, bonus == null ? null : bonus.get());
        TextViewBindingAdapter.setText(mboundView4, desc == null ? null : desc.get());
        TextViewBindingAdapter.setText(mboundView5, time == null ? null : time.get());
        // The view stays hidden unless the boolean exists and is true. No view model or a false
        // value gives GONE, which also frees the view's layout space.
        mboundView6.setVisibility(empty != null && empty.get() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        PersonalRecommendVModel viewModel = mViewModel;
        if (viewModel != null) {
            // sourceId indexes SOURCE_CLICKS, so it must be in 0 to 9.
            viewModel.handleAction(SOURCE_CLICKS[sourceId]);
        }
    }

    /**
     * Replaced with 0x2 by the constructor's invalidateAll before any bind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel and its fields
        flag 1 (0x2L): null
    flag mapping end*/
}
