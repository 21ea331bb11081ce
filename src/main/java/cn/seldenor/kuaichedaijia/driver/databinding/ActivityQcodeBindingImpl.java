/*
 * Draws the driver's QR code into an ImageView from MyQcodeViewModel and forwards the two button
 * taps as numbered clicks. The content field is the only observable, registered as local field 0.
 * A change to it, or a new view model, sets mDirty, and the next pass redraws the code with
 * BitmapUtilsKt.showQrCode when the content is present.
 */
package cn.seldenor.kuaichedaijia.driver.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.core.util.helper.BitmapUtilsKt;
import app.order.binding.generated.callback.OnClickListener;
import cn.seldenor.kuaichedaijia.driver.viewmodel.MyQcodeViewModel;
import cn.seldenor.lpublic.BR;

/**
 * The driver's QR code: the code drawn from viewModel.qrCodeContent once it came (binding_1); save (binding_2)
 * is click 2, close (binding_3) click 1.
 */
public class ActivityQcodeBindingImpl extends ActivityQcodeBinding implements OnClickListener.Listener {
    private final ImageView code;
    private boolean mDirty;

    public ActivityQcodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the code image at 1 and the two buttons at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ActivityQcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        code = (ImageView) bindings[1];
        ((View) bindings[2]).setOnClickListener(new OnClickListener(this, 2));
        ((View) bindings[3]).setOnClickListener(new OnClickListener(this, 1));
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
        setViewModel((MyQcodeViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable MyQcodeViewModel viewModel) {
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
        ObservableField<String> content = mViewModel == null ? null : mViewModel.getQrCodeContent();
        // The field is registered even when null, which drops the listener from a previous view
        // model's field.
        updateRegistration(0, content);
        // Null or empty content leaves the image as it was, so an earlier code stays until a
        // non-empty one arrives.
        if (content != null && content.get() != null && !content.get().isEmpty()) BitmapUtilsKt.showQrCode(code, content.get());
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Taps made before a view model is set are dropped.
        if (mViewModel != null) mViewModel.onClickView(sourceId);
    }
}
