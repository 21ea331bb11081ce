/*
 * Abstract binding for the dialog_gps_tip layout that exposes one TextView, messageView, and holds
 * a GpsTipModel as its bindable variable. The static inflate and bind helpers build or attach the
 * binding through ViewDataBinding and cast it to this type. A subclass implements setModel, and
 * getModel returns whatever mModel currently holds.
 */
package cn.seldenor.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.order.R;
import cn.seldenor.order.viewmodel.dialog.GpsTipModel;

public abstract class DialogGpsTipBinding extends ViewDataBinding {
    @NonNull
    public final TextView messageView;
    /**
     * Stays null until something assigns a model.
     */
    @Bindable
    public GpsTipModel mModel;

    /**
     * Stores the TextView passed in by the subclass; the field count is the number of observable
     * slots the subclass registers.
     */
    public DialogGpsTipBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView messageView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageView = messageView2;
    }

    /**
     * Uses the default DataBindingComponent; when attachToRoot is true, the inflated view is added
     * to root.
     */
    @NonNull
    public static DialogGpsTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogGpsTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogGpsTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gps_tip, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching the view, using the default component.
     */
    @NonNull
    public static DialogGpsTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogGpsTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogGpsTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gps_tip, null, false, component);
    }

    public static DialogGpsTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogGpsTipBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding built for the view, and the result is cast to
        // DialogGpsTipBinding, so the view must come from dialog_gps_tip.
        return (DialogGpsTipBinding) ViewDataBinding.bind(component, view, R.layout.dialog_gps_tip);
    }

    public abstract void setModel(@Nullable GpsTipModel gpsTipModel);

    /**
     * Returns null if no model has been stored.
     */
    @Nullable
    public GpsTipModel getModel() {
        return this.mModel;
    }
}
