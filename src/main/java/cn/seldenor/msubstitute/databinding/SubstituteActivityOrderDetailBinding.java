/*
 * Declares the base of the trip detail layout's binding: twenty-eight view references kept in
 * final public fields, plus a bindable SubstituteOrderDetailViewModel called model. A subclass
 * passes the views into the constructor in its parameter order, and each is stored in the field of
 * the same name. The subclass also supplies setModel, while getModel returns mModel, which stays
 * null until a subclass assigns it.
 */
package cn.seldenor.msubstitute.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.lpublic.view.seekbar.VerificationSeekBar;
import cn.seldenor.msubstitute.viewmodel.SubstituteOrderDetailViewModel;

/** Base type of the trip screen's binding (substitute_activity_order_detail): its views in the Impl's order. */
public abstract class SubstituteActivityOrderDetailBinding extends ViewDataBinding {
    /**
     * Each view field is stored exactly as passed to the constructor, with no null check and no
     * nullness annotation.
     */
    public final AppCompatImageView aciRecording;
    public final LinearLayout llAddress;
    public final LinearLayout linearLayout29;
    public final RelativeLayout rlInfo;
    /**
     * Each of the three VerificationSeekBar fields is followed by a TextView field with the
     * matching name: end, go-on and start.
     */
    public final VerificationSeekBar seekbarEnd;
    public final TextView seekbarEndText;
    public final VerificationSeekBar seekbarGoOn;
    public final TextView seekbarGoOnText;
    public final VerificationSeekBar seekbarStart;
    public final TextView seekbarStartText;
    /**
     * Fourteen TextViews are declared in one statement; the constructor takes them in this same
     * order, from textView27 through textView23.
     */
    public final TextView textView27, textView28, textView33, textView3, textView5, textView24, textView25, textView26,
            textView21, textView22, textView30, textView19, textView20, textView23;
    /**
     * These four close the constructor's list after the fourteen TextViews, alternating ImageView
     * and TextView.
     */
    public final ImageView imageView2;
    public final TextView textView7;
    public final ImageView imageView6;
    public final TextView textView9;
    @Bindable
    protected SubstituteOrderDetailViewModel mModel;

    /**
     * Arguments are assigned to fields by name, so views of the same type given in swapped order
     * still compile but land in the wrong fields; callers must follow this parameter order
     * exactly.
     */
    protected SubstituteActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView aciRecording, LinearLayout llAddress, LinearLayout linearLayout29, RelativeLayout rlInfo,
            VerificationSeekBar seekbarEnd, TextView seekbarEndText, VerificationSeekBar seekbarGoOn, TextView seekbarGoOnText,
            VerificationSeekBar seekbarStart, TextView seekbarStartText, TextView textView27, TextView textView28,
            TextView textView33, TextView textView3, TextView textView5, TextView textView24, TextView textView25,
            TextView textView26, TextView textView21, TextView textView22, TextView textView30, TextView textView19,
            TextView textView20, TextView textView23, ImageView imageView2, TextView textView7, ImageView imageView6,
            TextView textView9) {
        // The local field count passes through untouched, so the subclass decides how many
        // observables it can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.aciRecording = aciRecording;
        this.llAddress = llAddress;
        this.linearLayout29 = linearLayout29;
        this.rlInfo = rlInfo;
        this.seekbarEnd = seekbarEnd;
        this.seekbarEndText = seekbarEndText;
        this.seekbarGoOn = seekbarGoOn;
        this.seekbarGoOnText = seekbarGoOnText;
        this.seekbarStart = seekbarStart;
        this.seekbarStartText = seekbarStartText;
        this.textView27 = textView27;
        this.textView28 = textView28;
        this.textView33 = textView33;
        this.textView3 = textView3;
        this.textView5 = textView5;
        this.textView24 = textView24;
        this.textView25 = textView25;
        this.textView26 = textView26;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView30 = textView30;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView23 = textView23;
        this.imageView2 = imageView2;
        this.textView7 = textView7;
        this.imageView6 = imageView6;
        this.textView9 = textView9;
    }

    /**
     * The layout variable here is called model, so implementations store it in mModel, where
     * getModel reads it.
     */
    public abstract void setModel(@Nullable SubstituteOrderDetailViewModel model);

    @Nullable
    public SubstituteOrderDetailViewModel getModel() {
        return mModel;
    }
}
