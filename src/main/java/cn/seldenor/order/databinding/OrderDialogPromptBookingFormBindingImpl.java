/*
 * Fills the booking prompt's icon, text and button label from three observable fields of the view
 * model, and passes the two clicks to performAction. A new view model and a field update both set
 * the same dirty bit 0x1 and schedule one rebind. executeBindings clears the flags under the
 * object's lock, then registers the three fields again and writes all of them, so even a one-field
 * update rewrites every view.
 */
package cn.seldenor.order.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.login.binding.generated.callback.ClickListeners;
import cn.seldenor.lpublic.BR;
import cn.seldenor.order.viewmodel.dialog.OrderSystemPushViewModel;

/**
 * Binds the booking prompt to OrderSystemPushViewModel: the icon, the text, the button's text; the
 * button (1) and cancel (2) to performAction.
 */
public class OrderDialogPromptBookingFormBindingImpl extends OrderDialogPromptBookingFormBinding implements ClickListeners.ClickHandler {
    private final ImageView icon;
    private final TextView content;
    private final TextView button;

    public OrderDialogPromptBookingFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private OrderDialogPromptBookingFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, matching registration ids 0 to 2.
        super(bindingComponent, root, 3);
        // The root's tag, and below the children's tags, were needed only by mapBindings to locate
        // the views, so they are cleared once the views are mapped.
        root.setTag(null);
        icon = (ImageView) bindings[1];
        content = (TextView) bindings[2];
        button = (TextView) bindings[3];
        TextView cancel = (TextView) bindings[4];
        for (View v : new View[] {icon, content, button, cancel}) v.setTag(null);
        button.setOnClickListener(new ClickListeners(this, 1));
        cancel.setOnClickListener(new ClickListeners(this, 2));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written only under this lock, so a field change reported on
        // another thread cannot interleave with the reset in executeBindings.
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
            setViewModel((OrderSystemPushViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable OrderSystemPushViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        OrderSystemPushViewModel viewModel = mViewModel;
        // A null view model leaves the views and registrations as they were.
        if (viewModel == null) return;
        ObservableField<CharSequence> text = viewModel.getContentText();
        ObservableField<String> buttonText = viewModel.getButtonText();
        ObservableInt iconRes = viewModel.getIconRes();
        updateRegistration(0, text);
        updateRegistration(1, buttonText);
        updateRegistration(2, iconRes);
        // All three getters must return non-null fields, because get() is called on each without a
        // check.
        TextViewBindingAdapter.setText(content, text.get());
        TextViewBindingAdapter.setText(button, buttonText.get());
        // A zero icon resource leaves the current image in place.
        if (iconRes.get() != 0) icon.setImageResource(iconRes.get());
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // The view model is read once into a local, so a concurrent setViewModel cannot null it
        // between the check and the call.
        OrderSystemPushViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.performAction(sourceId);
        }
    }

    /**
     * Starts with all bits set. The constructor's invalidateAll narrows it to 0x1, and
     * hasPendingBindings only tests zero against non-zero.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
