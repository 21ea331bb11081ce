/*
 * Gives the home screen field access to ten views and holds the MainViewModel the layout is bound
 * to. The subclass ActivityMainBindingImpl finds the views with mapBindings and passes them in
 * through the constructor. It also supplies setViewModel and does the rebinding, while this type
 * only stores the views and returns the model.
 */
package cn.seldenor.kuaichedaijia.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.kuaichedaijia.driver.viewmodel.MainViewModel;

/**
 * Base type of the activity_main layout: the views the home screen reaches, and its view model.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llHascert;

    @NonNull
    public final LinearLayout rlDriverInfo;

    @NonNull
    public final SeekBar seekbar;

    @NonNull
    public final TextView seekbarText;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final TextView tvHeatmap;

    @NonNull
    public final TextView tvJoinLook;

    @NonNull
    public final TextView tvMode;

    @NonNull
    public final TextView tvOnlineHoursToday;

    @NonNull
    public final TextView tvServiceType;

    @Bindable
    protected MainViewModel mViewModel;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llHascert,
            LinearLayout rlDriverInfo, SeekBar seekbar, TextView seekbarText, LinearLayout titleBar, TextView tvHeatmap,
            TextView tvJoinLook, TextView tvMode, TextView tvOnlineHoursToday, TextView tvServiceType) {
        // _localFieldCount is the number of observables the subclass may register.
        // ActivityMainBindingImpl passes 7, one per text it follows.
        super(_bindingComponent, _root, _localFieldCount);
        this.llHascert = llHascert;
        this.rlDriverInfo = rlDriverInfo;
        this.seekbar = seekbar;
        this.seekbarText = seekbarText;
        this.titleBar = titleBar;
        this.tvHeatmap = tvHeatmap;
        this.tvJoinLook = tvJoinLook;
        this.tvMode = tvMode;
        this.tvOnlineHoursToday = tvOnlineHoursToday;
        this.tvServiceType = tvServiceType;
    }

    /**
     * Setting the model is what starts a rebind, so until it is called the bound texts stay as
     * inflated.
     */
    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }
}
