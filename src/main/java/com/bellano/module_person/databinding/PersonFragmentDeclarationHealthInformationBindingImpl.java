/*
 * Keeps three text fields and three string fields of the view model in step in both directions,
 * and passes clicks from three views to the view model. executeBindings reads each
 * ObservableField, registers it under local ids 0 to 2 and writes its text into the field. The
 * inverse listeners write typed text back. A dirty-flag word guarded by this object's lock says
 * whether a rebind is pending, and flag 0x2, set only by invalidateAll, is what attaches the text
 * watchers.
 */
package com.bellano.module_person.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.base.login.generated.callback.ClickListeners;
import cn.seldenor.lpublic.BR;
import com.bellano.module_person.R;
import com.bellano.module_person.ui.health.PersonalHealthReportVModel;

/**
 * Binds person_fragment_declaration_health_information to PersonalHealthReportVModel: the temperature, the
 * symptoms and the contact two-way; the upload text and the photo to handleAction(1), the submit button to (2).
 */
public class PersonFragmentDeclarationHealthInformationBindingImpl extends PersonFragmentDeclarationHealthInformationBinding
        implements ClickListeners.ClickHandler {

    /**
     * Puts the radio groups and buttons at slots 7 to 15 of the bindings array, so mapBindings can
     * find those views by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.radio_group_temperature, 7);
        sViewsWithIds.put(R.id.radio_temperature_yes, 8);
        sViewsWithIds.put(R.id.radio_temperature_no, 9);
        sViewsWithIds.put(R.id.radio_group_contact, 10);
        sViewsWithIds.put(R.id.radio_contact_yes, 11);
        sViewsWithIds.put(R.id.radio_contact_no, 12);
        sViewsWithIds.put(R.id.radio_group_commitment, 13);
        sViewsWithIds.put(R.id.radio_commitment_yes, 14);
        sViewsWithIds.put(R.id.radio_commitment_no, 15);
    }
    /** the click id the view model gets, by source id (the view's slot) */
    private static final int[] SOURCE_CLICKS = {0, 0, 0, 0, 1, 1, 2};
    /**
     * Each listener copies the field's current text into the matching ObservableField, and with no
     * view model the edit is dropped. The set calls onFieldChange, which schedules a rebind.
     * setText then finds the same text and leaves the field alone, so the round trip does not
     * loop.
     */
    private final InverseBindingListener temperatureChanged = () -> {
        if (mViewModel != null) mViewModel.getTemperature().set(TextViewBindingAdapter.getTextString(etTemperature));
    };
    private final InverseBindingListener symptomChanged = () -> {
        if (mViewModel != null) mViewModel.getSymptom().set(TextViewBindingAdapter.getTextString(etPleaseFillInYourSymptom));
    };
    private final InverseBindingListener contactChanged = () -> {
        if (mViewModel != null) mViewModel.getContact().set(TextViewBindingAdapter.getTextString(etPleaseFillInYourContact));
    };

    public PersonFragmentDeclarationHealthInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 slots cover indices 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private PersonFragmentDeclarationHealthInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, ids 0 to 2 in executeBindings. Slots 0 and 6
        // are not passed up, and slot 6 is used only for its click listener below.
        super(bindingComponent, root, 3, (android.widget.EditText) bindings[1], (android.widget.EditText) bindings[2],
                (android.widget.EditText) bindings[3], (android.widget.TextView) bindings[4], (android.widget.ImageView) bindings[5],
                (android.widget.RadioGroup) bindings[7], (android.widget.RadioButton) bindings[8], (android.widget.RadioButton) bindings[9],
                (android.widget.RadioGroup) bindings[10], (android.widget.RadioButton) bindings[11], (android.widget.RadioButton) bindings[12],
                (android.widget.RadioGroup) bindings[13], (android.widget.RadioButton) bindings[14], (android.widget.RadioButton) bindings[15]);
        // Every slot is cast and cleared, so each of the sixteen must hold a view at this point.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        // Slots 4, 5 and 6 get listeners that carry their slot number. onClick looks that number
        // up in SOURCE_CLICKS, which maps 4 and 5 to action 1 and 6 to action 2.
        for (int i = 4; i <= 6; i++) {
            ((View) bindings[i]).setOnClickListener(new ClickListeners(this, i));
        }
        setRootTag(root);
        // Runs last, once every view is in place; its flag 0x2 makes the first executeBindings
        // attach the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment instead of OR, because executeBindings rewrites all three texts
            // whatever flags are set.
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
            setViewModel((PersonalHealthReportVModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PersonalHealthReportVModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Only flag 0x1 is set, so the rebind rewrites the texts but does not attach the
            // watchers a second time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // All three registered fields share flag 0x1, and returning true makes ViewDataBinding
            // schedule a rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a change that arrives during the bind
        // sets them again and leads to another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PersonalHealthReportVModel viewModel = mViewModel;
        ObservableField<String> temperature = viewModel == null ? null : viewModel.getTemperature();
        ObservableField<String> symptom = viewModel == null ? null : viewModel.getSymptom();
        ObservableField<String> contact = viewModel == null ? null : viewModel.getContact();
        // Registering again on each pass moves the listener from the old view model's field to the
        // new one; a null field drops the registration.
        updateRegistration(0, temperature);
        updateRegistration(1, symptom);
        updateRegistration(2, contact);
        TextViewBindingAdapter.setText(etTemperature, temperature == null ? null : temperature.get());
        TextViewBindingAdapter.setText(etPleaseFillInYourSymptom, symptom == null ? null : symptom.get());
        TextViewBindingAdapter.setText(etPleaseFillInYourContact, contact == null ? null : contact.get());
        // The watchers are attached once and survive view model swaps, because each listener reads
        // mViewModel when the text changes.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(etTemperature, null, null, null, temperatureChanged);
            TextViewBindingAdapter.setTextWatcher(etPleaseFillInYourSymptom, null, null, null, symptomChanged);
            TextViewBindingAdapter.setTextWatcher(etPleaseFillInYourContact, null, null, null, contactChanged);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId indexes SOURCE_CLICKS, so it must be in 0 to 6; for example, slot 5 gives
        // handleAction(1).
        PersonalHealthReportVModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.handleAction(SOURCE_CLICKS[sourceId]);
        }
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x2 before any
     * bind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel and its fields
        flag 1 (0x2L): null
    flag mapping end*/
}
