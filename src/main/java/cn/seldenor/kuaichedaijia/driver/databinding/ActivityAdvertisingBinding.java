package cn.seldenor.kuaichedaijia.driver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the activity_advertising layout: the advert's name and the skip button.
 */
public abstract class ActivityAdvertisingBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSkip;

    protected ActivityAdvertisingBinding(Object obj, View view, int i, TextView tvName, TextView tvSkip) {
        super(obj, view, i);
        this.tvName = tvName;
        this.tvSkip = tvSkip;
    }
}
