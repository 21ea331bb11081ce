/*
 * Keeps the home screen's texts in step with MainViewModel and routes its taps back to it. The
 * constructor collects thirteen TextViews into texts by slot. Each slot with a non-zero CLICKS
 * entry gets a ClickListeners that reports that number to handleClick. executeBindings subscribes
 * to seven observable fields and copies each into its slot. A single dirty bit stands for the
 * whole screen: a view-model swap or any field change sets it, and the next pass refreshes all
 * seven texts.
 */
package cn.seldenor.kuaichedaijia.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.login.binding.generated.callback.ClickListeners;
import cn.seldenor.kuaichedaijia.driver.R;
import cn.seldenor.kuaichedaijia.driver.viewmodel.MainViewModel;
import cn.seldenor.lpublic.BR;

/**
 * Binds the home screen to MainViewModel: the service's name, today's figures, the plate and
 * licence; the login (1), service type (2), messages (3), QR code (7), certification (5), mode
 * settings (6) and service mode (4) views to onClickView.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding implements ClickListeners.ClickHandler {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These views are found by id only. Their slots 14 to 19 lie past the texts array, so they
        // get no text or click and reach the base type as plain fields.
        sViewsWithIds.put(R.id.title_bar, 14);
        sViewsWithIds.put(R.id.rl_driver_info, 15);
        sViewsWithIds.put(R.id.ll_hascert, 16);
        sViewsWithIds.put(R.id.tv_heatmap, 17);
        sViewsWithIds.put(R.id.seekbar, 18);
        sViewsWithIds.put(R.id.seekbar_text, 19);
    }
    /** the click of each view, by slot */
    private static final int[] CLICKS = {0, 1, 2, 3, 7, 0, 0, 0, 0, 0, 0, 5, 6, 4};
    /**
     * Index 0 stays empty so that a slot number can also serve as an index into this array.
     */
    private final TextView[] texts = new TextView[14];

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Several arguments reuse text slots. For example, tvServiceType is slot 2, which also
        // shows the service name, and tvOnlineHoursToday is slot 5.
        super(bindingComponent, root, 7, (LinearLayout) bindings[16], (LinearLayout) bindings[15], (SeekBar) bindings[18],
                (TextView) bindings[19], (LinearLayout) bindings[14], (TextView) bindings[17], (TextView) bindings[11],
                (TextView) bindings[12], (TextView) bindings[5], (TextView) bindings[2]);
        root.setTag(null);
        // The loop starts at 1 because slot 0 is unused. For example, slot 4 has CLICKS[4] = 7, so
        // tapping it calls onClickView(7), while slots 5 to 10 hold 0 and get no listener.
        for (int i = 1; i < texts.length; i++) {
            texts[i] = (TextView) bindings[i];
            texts[i].setTag(null);
            if (CLICKS[i] != 0) texts[i].setOnClickListener(new ClickListeners(this, CLICKS[i]));
        }
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single bit this class uses,
        // then schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in any of the seven fields marks the whole screen dirty, and returning true
        // asks the base class for a rebind.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The bit is cleared before the model and fields are read, so a change arriving
            // mid-pass sets it again and is picked up by a later pass.
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = mViewModel;
        if (viewModel == null) return;
        // the observables by local field, and the slot of the text each one shows
        ObservableField<?>[] fields = {viewModel.getServiceName(), viewModel.getOnlineHours(), viewModel.getOrderNum(),
                viewModel.getServicePoint(), viewModel.getTodayBilling(), viewModel.getCarPlate(), viewModel.getDriverLicense()};
        // This array runs parallel to fields. For example, index 1 (getOnlineHours) goes to
        // texts[5], and a value that is not a CharSequence clears its text.
        int[] slots = {2, 5, 6, 7, 8, 9, 10};
        for (int i = 0; i < fields.length; i++) {
            updateRegistration(i, fields[i]);
            Object value = fields[i].get();
            TextViewBindingAdapter.setText(texts[slots[i]], value instanceof CharSequence ? (CharSequence) value : null);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // sourceId is the CLICKS number of the tapped slot. Taps made before a view model is set
        // are dropped.
        MainViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onClickView(sourceId);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
