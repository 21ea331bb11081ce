/*
 * Binds the mode settings screen to ModelSettingViewModel and sends its taps back as numbered
 * clicks. The constructor keeps five views for data and sets an OnClickListener on each slot whose
 * CLICKS entry is non-zero. executeBindings registers four String fields and one Boolean field as
 * local fields 0 to 4, writes the texts, and picks the switch image. A single mDirty flag covers
 * all of this, so any change rebinds the whole screen.
 */
package cn.seldenor.kuaichedaijia.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.order.binding.generated.callback.OnClickListener;
import cn.seldenor.kuaichedaijia.driver.R;
import cn.seldenor.kuaichedaijia.driver.viewmodel.ModelSettingViewModel;
import cn.seldenor.lpublic.BR;

/**
 * The mode settings: the title (binding_1); the default mode's row (binding_2, click 1) and switch (binding_3);
 * the platform's (binding_4, click 2; binding_5); the default mode's group (binding_6) with the grab address
 * (binding_7, click 7 picks one), its switch (binding_8) and its delete (binding_9, click 4); the car levels'
 * group (binding_10) and levels (binding_11, click 11); the remaining changes (binding_12); save (binding_13, click 3).
 */
public class ActivityModeSettingBindingImpl extends ActivityModeSettingBinding implements OnClickListener.Listener {
    /**
     * Indexed by slot. For example, CLICKS[7] = 7 makes the address row report 7 and CLICKS[11] =
     * 11 the car level text, while zeros get no listener.
     */
    private static final int[] CLICKS = {0, 0, 1, 0, 2, 0, 0, 7, 0, 4, 0, 11, 0, 3};
    private final TextView title;
    private final TextView address;
    private final ImageView grabSwitch;
    private final TextView carLevel;
    private final TextView residue;
    private boolean mDirty;

    public ActivityModeSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 slots match CLICKS.length, so every slot the click loop reads exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, null));
    }

    private ActivityModeSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields: 0 to 3 for the four texts and 4 for the grab switch.
        super(bindingComponent, root, 5, (ImageView) bindings[3], (ImageView) bindings[5], (View) bindings[6], (View) bindings[10]);
        title = (TextView) bindings[1];
        address = (TextView) bindings[7];
        grabSwitch = (ImageView) bindings[8];
        carLevel = (TextView) bindings[11];
        residue = (TextView) bindings[12];
        // Slot 0 is skipped. Each listener carries its slot's CLICKS value as the sourceId that
        // later reaches onClickView.
        for (int i = 1; i < CLICKS.length; i++) {
            if (CLICKS[i] != 0) ((View) bindings[i]).setOnClickListener(new OnClickListener(this, CLICKS[i]));
        }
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
        setViewModel((ModelSettingViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable ModelSettingViewModel viewModel) {
        mViewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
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
        ModelSettingViewModel vm = mViewModel;
        // A null view model passes null fields, which clears the texts and drops their
        // registrations.
        title.setText(text(0, vm == null ? null : vm.getTitle()));
        address.setText(text(1, vm == null ? null : vm.getAddressText()));
        carLevel.setText(text(2, vm == null ? null : vm.getCarLevelText()));
        residue.setText(text(3, vm == null ? null : vm.getResidueText()));
        ObservableField<Boolean> on = vm == null ? null : vm.getGrabSwitch();
        updateRegistration(4, on);
        // Only an explicit true shows icon_switch; false, null, or no view model shows
        // icon_switch_off.
        grabSwitch.setImageResource(on != null && Boolean.TRUE.equals(on.get()) ? R.mipmap.icon_switch : R.mipmap.icon_switch_off);
    }

    /**
     * The field is registered under its local id before it is read, so a later set on that field
     * marks the screen dirty.
     */
    private String text(int localFieldId, @Nullable ObservableField<String> field) {
        updateRegistration(localFieldId, field);
        return field == null ? null : field.get();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the slot's CLICKS value, for example 3 for save. Taps with no view model are
        // ignored.
        if (mViewModel != null) mViewModel.onClickView(sourceId);
    }
}
