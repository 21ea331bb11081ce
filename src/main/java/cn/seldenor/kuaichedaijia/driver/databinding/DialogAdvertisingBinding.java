/*
 * Declares the advert dialog's three view handles and its model slot. A subclass passes the views
 * in through the constructor and implements setModel to store and bind the model.
 */
package cn.seldenor.kuaichedaijia.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.to.aboomy.pager2banner.Banner;

import cn.seldenor.kuaichedaijia.driver.viewmodel.dialog.AdvertingDialogModel;

/**
 * Base type of the dialog_advertising layout: the banner of adverts, its close image and the model.
 */
public abstract class DialogAdvertisingBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Banner ivAdvertising;

    @NonNull
    public final AppCompatImageView advertisingImage;

    /**
     * Unlike the view fields it is neither final nor set in the constructor, so it stays null
     * until something assigns it.
     */
    @Nullable
    public AdvertingDialogModel model;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding and says how many observable fields a
     * subclass may watch. The three views are stored once here and never reassigned.
     */
    protected DialogAdvertisingBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout,
            Banner ivAdvertising, AppCompatImageView advertisingImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.ivAdvertising = ivAdvertising;
        this.advertisingImage = advertisingImage;
    }

    public abstract void setModel(@Nullable AdvertingDialogModel model);
}
