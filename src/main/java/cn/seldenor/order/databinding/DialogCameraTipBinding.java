/*
 * Abstract binding for the dialog_camera_tip layout that exposes its four TextViews as final
 * fields and offers static inflate and bind helpers. The subclass DialogCameraTipBindingImpl
 * supplies the views through the constructor.
 */
package cn.seldenor.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.order.R;

public abstract class DialogCameraTipBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView liftView;
    @NonNull
    public final TextView rightView;
    @NonNull
    public final TextView titleView;

    /**
     * Views are stored in parameter order: content, lift, right, title, and a subclass must pass
     * them in that order.
     */
    public DialogCameraTipBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentView2, TextView liftView2, TextView rightView2, TextView titleView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView2;
        this.liftView = liftView2;
        this.rightView = rightView2;
        this.titleView = titleView2;
    }

    /**
     * Uses the default DataBindingComponent; when attachToRoot is true, the inflated layout is
     * added to root.
     */
    @NonNull
    public static DialogCameraTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCameraTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.dialog_camera_tip and returns the binding made for it,
        // cast to this type.
        return (DialogCameraTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_camera_tip, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching the view, using the default component.
     */
    @NonNull
    public static DialogCameraTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCameraTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogCameraTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_camera_tip, null, false, component);
    }

    /**
     * Binds a view already inflated from dialog_camera_tip, using the default component.
     */
    public static DialogCameraTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCameraTipBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding is built for the view, and the result is cast to
        // DialogCameraTipBinding.
        return (DialogCameraTipBinding) ViewDataBinding.bind(component, view, R.layout.dialog_camera_tip);
    }
}
