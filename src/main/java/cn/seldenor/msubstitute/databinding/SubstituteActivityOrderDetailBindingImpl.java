/*
 * Keeps a screen of text, image, colour and visibility views in step with 32 observable values
 * read from a SubstituteOrderDetailViewModel, and turns taps on 14 of the views into calls to
 * performAction with integer codes. The constructor captures 53 views and requests a first bind.
 * executeBindings then reads each observable whose bit is set in mDirtyFlags, re-registers a
 * change listener on it and pushes the value into its views. Later changes come back through
 * onFieldChange, which sets bit N for local field id N and marks the binding for another pass. Bit
 * 32 is set when the model is replaced and bit 33 when everything is invalidated, and every write
 * to mDirtyFlags here is made while holding this object's lock.
 */
package cn.seldenor.msubstitute.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.seldenor.lpublic.config.BindingAdapterKt;
import cn.seldenor.msubstitute.R;
import cn.seldenor.msubstitute.viewmodel.SubstituteOrderDetailViewModel;

import cn.seldenor.lpublic.BR;
import app.order.binding.generated.callback.OnClickListener;

/**
 * Implements the binding for one layout: the super class holds the views it receives, and the
 * listener interface gives this class _internalCallbackOnClick, so each of the 14 click wrappers
 * reports back here with its own source id.
 */
public class SubstituteActivityOrderDetailBindingImpl extends SubstituteActivityOrderDetailBinding implements OnClickListener.Listener {

    /**
     * Null because this layout pulls in no included layouts; it is passed unchanged to mapBindings
     * in the public constructor.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views that are looked up by resource id, each with its slot in the bindings array.
     * Slots 44 to 52 come after slots 0 to 43, so the array needs 53 entries, which matches the
     * count passed to mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Built once in a static block, so every instance shares the same id-to-slot table; a slot
        // number changed here must also change in the casts in the three-argument constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aci_recording, 44);
        sViewsWithIds.put(R.id.seekbar_end, 45);
        sViewsWithIds.put(R.id.seekbar_end_text, 46);
        sViewsWithIds.put(R.id.rl_info, 47);
        sViewsWithIds.put(R.id.ll_address, 48);
        sViewsWithIds.put(R.id.seekbar_start, 49);
        sViewsWithIds.put(R.id.seekbar_start_text, 50);
        sViewsWithIds.put(R.id.seekbar_go_on, 51);
        sViewsWithIds.put(R.id.seekbar_go_on_text, 52);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    /**
     * Each mboundViewN field holds bindings[N]. For example, mboundView1 is bindings[1], and its
     * only binding is the click listener that sends action -1.
     */
    @NonNull
    public final android.widget.ImageView mboundView1;
    /**
     * Gets the travel-time text from field id 2 and its text colour from the wait state in field
     * id 12, and these are applied under separate masks.
     */
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.FrameLayout mboundView11;
    @NonNull
    public final android.widget.FrameLayout mboundView12;
    @NonNull
    public final LinearLayout mboundView13;
    @NonNull
    public final TextView mboundView14;
    @NonNull
    public final TextView mboundView15;
    /**
     * Shown or hidden only by getWaitVisible (field id 5): a value of 0 or a null model hides it,
     * and any other value shows it.
     */
    @NonNull
    public final FrameLayout mboundView16;
    @NonNull
    public final TextView mboundView17;
    /**
     * Shown or hidden only by getWaitArrowVisible (field id 29), using the same rule as
     * mboundView16: 0 gives GONE and anything else gives VISIBLE.
     */
    @NonNull
    public final RelativeLayout mboundView18;
    /**
     * Visible only while the order step is 1 or lower, and this includes negative steps.
     */
    @NonNull
    public final RelativeLayout mboundView31;
    @NonNull
    public final TextView mboundView32;
    @NonNull
    public final TextView mboundView34;
    @NonNull
    public final TextView mboundView35;
    @NonNull
    public final TextView mboundView36;
    @NonNull
    public final ImageView mboundView37;
    @NonNull
    public final ImageView mboundView38;
    /**
     * Visible only while the order step is exactly 0, which is also the step used when the model
     * or its observable is null.
     */
    @NonNull
    public final LinearLayout mboundView39;
    @NonNull
    public final ImageView mboundView4;
    @NonNull
    public final TextView mboundView40;
    /**
     * Visible only while the order step is exactly 1.
     */
    @NonNull
    public final LinearLayout mboundView41;
    @NonNull
    public final TextView mboundView42;
    /**
     * Receives a bitmap (field id 18), a state int (field id 11), a visibility from the order step
     * and click listener 14, so four separate masks in executeBindings touch this one view.
     */
    @NonNull
    public final ImageView mboundView43;
    @NonNull
    public final LinearLayout mboundView8;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback13;
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback14;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    /**
     * Collects the 53 views under root into an array and hands it to the three-argument
     * constructor. mapBindings uses sIncludes and sViewsWithIds to decide which slot each view
     * lands in.
     */
    public SubstituteActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 32 as the number of observable slots, which matches local field ids 0 to 31 in
     * onFieldChange. The casts after it must stay in the same order and at the same slots as the
     * super constructor's view parameters, or a view of the wrong type will fail the cast at
     * construction.
     */
    public SubstituteActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 32
            , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[47]
            , (cn.seldenor.lpublic.view.seekbar.VerificationSeekBar) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (cn.seldenor.lpublic.view.seekbar.VerificationSeekBar) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (cn.seldenor.lpublic.view.seekbar.VerificationSeekBar) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // Each captured view has its tag reset to null once it has been taken from the array, so
        // no view in this layout keeps a tag value after binding.
        this.linearLayout29.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.FrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (FrameLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (RelativeLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView31 = (RelativeLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView34 = (TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (ImageView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (ImageView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (LinearLayout) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (LinearLayout) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (TextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (ImageView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.textView27.setTag(null);
        this.textView28.setTag(null);
        this.textView33.setTag(null);
        this.textView3.setTag(null);
        this.textView5.setTag(null);
        this.textView24.setTag(null);
        this.textView25.setTag(null);
        this.textView26.setTag(null);
        this.textView21.setTag(null);
        this.textView22.setTag(null);
        this.textView30.setTag(null);
        this.textView19.setTag(null);
        this.textView20.setTag(null);
        this.textView23.setTag(null);
        this.imageView2.setTag(null);
        this.textView7.setTag(null);
        this.imageView6.setTag(null);
        this.textView9.setTag(null);
        // Attaches this binding to the root view so that the binding can later be obtained from
        // that view.
        setRootTag(root);
        // listeners
        mCallback12 = new OnClickListener(this, 12);
        mCallback13 = new OnClickListener(this, 13);
        mCallback6 = new OnClickListener(this, 6);
        mCallback10 = new OnClickListener(this, 10);
        mCallback5 = new OnClickListener(this, 5);
        mCallback11 = new OnClickListener(this, 11);
        mCallback4 = new OnClickListener(this, 4);
        mCallback8 = new OnClickListener(this, 8);
        mCallback3 = new OnClickListener(this, 3);
        mCallback9 = new OnClickListener(this, 9);
        mCallback2 = new OnClickListener(this, 2);
        mCallback14 = new OnClickListener(this, 14);
        mCallback1 = new OnClickListener(this, 1);
        mCallback7 = new OnClickListener(this, 7);
        // Runs last so that every view field and every listener exists before the first bind. It
        // also replaces the all-ones initial value of mDirtyFlags with bit 33 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is the same one that executeBindings takes to read and clear the flags, so a
        // flag set here cannot fall between that read and that clear.
        synchronized(this) {
                mDirtyFlags = 0x200000000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.model is handled, and the value is cast straight to the view model type, so a value
     * of any other type fails with a ClassCastException. Any other id returns false and changes
     * nothing, so the caller can see that the variable was not accepted.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((cn.seldenor.msubstitute.viewmodel.SubstituteOrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable cn.seldenor.msubstitute.viewmodel.SubstituteOrderDetailViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x100000000L;
        }
        // Tells anyone observing this binding that its model changed, then asks for a rebind; the
        // actual view updates wait for executeBindings.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBinding0Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onBinding1Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onBinding2Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onBinding3Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onBinding4Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onBinding5Changed((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onBinding6Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onBinding7Changed((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 8 :
                return onBinding8Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onBinding9Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onBinding10Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onBinding11Changed((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onBinding12Changed((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 13 :
                return onBinding13Changed((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
            case 14 :
                return onBinding14Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onBinding15Changed((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 16 :
                return onBinding16Changed((androidx.databinding.ObservableInt) object, fieldId);
            case 17 :
                return onBinding17Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onBinding18Changed((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
            case 19 :
                return onBinding19Changed((androidx.databinding.ObservableInt) object, fieldId);
            case 20 :
                return onBinding20Changed((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 21 :
                return onBinding21Changed((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 22 :
                return onBinding22Changed((androidx.databinding.ObservableInt) object, fieldId);
            case 23 :
                return onBinding23Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 24 :
                return onBinding24Changed((androidx.databinding.ObservableInt) object, fieldId);
            case 25 :
                return onBinding25Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 26 :
                return onBinding26Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 27 :
                return onBinding27Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 28 :
                return onBinding28Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 29 :
                return onBinding29Changed((androidx.databinding.ObservableInt) object, fieldId);
            case 30 :
                return onBinding30Changed((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 31 :
                return onBinding31Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0, that is 1L shifted left by the field id, but only when fieldId equals BR._all.
     * Any other fieldId leaves the flags alone and returns false, so no rebind follows from it.
     */
    private boolean onBinding0Changed(androidx.databinding.ObservableField<java.lang.String> Binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBinding1Changed(androidx.databinding.ObservableField<java.lang.String> Binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onBinding2Changed(androidx.databinding.ObservableField<java.lang.String> Binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onBinding3Changed(androidx.databinding.ObservableField<java.lang.String> Binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onBinding4Changed(androidx.databinding.ObservableField<java.lang.String> Binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the ObservableInt under id 5 (wait visibility): 1L << 5 gives 0x20, which
     * executeBindings tests through mask 0x300000020.
     */
    private boolean onBinding5Changed(androidx.databinding.ObservableInt Binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onBinding6Changed(androidx.databinding.ObservableField<java.lang.String> Binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onBinding7Changed(androidx.databinding.ObservableField<java.lang.CharSequence> Binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onBinding8Changed(androidx.databinding.ObservableField<java.lang.String> Binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onBinding9Changed(androidx.databinding.ObservableField<java.lang.String> Binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onBinding10Changed(androidx.databinding.ObservableField<java.lang.String> Binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onBinding11Changed(androidx.databinding.ObservableInt Binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * The Integer field under id 12 maps to 0x1000. When this bit is set, both the text colour of
     * mboundView10 and the value that decides it are recomputed.
     */
    private boolean onBinding12Changed(androidx.databinding.ObservableField<java.lang.Integer> Binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onBinding13Changed(androidx.databinding.ObservableField<android.graphics.Bitmap> Binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onBinding14Changed(androidx.databinding.ObservableField<java.lang.String> Binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onBinding15Changed(androidx.databinding.ObservableField<java.lang.CharSequence> Binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onBinding16Changed(androidx.databinding.ObservableInt Binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onBinding17Changed(androidx.databinding.ObservableField<java.lang.String> Binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onBinding18Changed(androidx.databinding.ObservableField<android.graphics.Bitmap> Binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onBinding19Changed(androidx.databinding.ObservableInt Binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onBinding20Changed(androidx.databinding.ObservableField<java.lang.CharSequence> Binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onBinding21Changed(androidx.databinding.ObservableField<java.lang.CharSequence> Binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onBinding22Changed(androidx.databinding.ObservableInt Binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onBinding23Changed(androidx.databinding.ObservableField<java.lang.String> Binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onBinding24Changed(androidx.databinding.ObservableInt Binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onBinding25Changed(androidx.databinding.ObservableField<java.lang.String> Binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onBinding26Changed(androidx.databinding.ObservableField<java.lang.String> Binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onBinding27Changed(androidx.databinding.ObservableField<java.lang.String> Binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onBinding28Changed(androidx.databinding.ObservableField<java.lang.String> Binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onBinding29Changed(androidx.databinding.ObservableInt Binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onBinding30Changed(androidx.databinding.ObservableField<java.lang.CharSequence> Binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 31 is the highest slot and maps to 0x80000000, the last bit below the model bit
     * 0x100000000.
     */
    private boolean onBinding31Changed(androidx.databinding.ObservableField<java.lang.String> Binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared together under the lock. A change that arrives while
        // views are being updated sets a fresh bit in mDirtyFlags for the next pass instead of
        // being wiped out by a later clear.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mModel is read once, so every value in this pass comes from the same model even if
        // setModel runs at the same time.
        SubstituteOrderDetailViewModel model = mModel;
        // The defaults (null for text and bitmaps, 0 for ints) are what the views receive when the
        // model or the observable is null. A local left at its default because its bit was clear
        // is never written, because its setter tests the same mask.
        String text35 = null;
        String text19 = null;
        String text10 = null;
        String text26 = null;
        String text25 = null;
        int layout16Visibility = 0;
        String text22 = null;
        CharSequence text34 = null;
        String text20 = null;
        String text30 = null;
        String text24 = null;
        int image43State = 0;
        int text10Color = 0;
        Bitmap bitmap2 = null;
        String text9 = null;
        CharSequence text17 = null;
        int text36State = 0;
        String text27 = null;
        Bitmap bitmap43 = null;
        int stateOneVisibility = 0;
        int stateTwoVisibility = 0;
        int stateZeroVisibility = 0;
        int stateAtMostOneVisibility = 0;
        CharSequence text15 = null;
        CharSequence text3 = null;
        int image6State = 0;
        String text32 = null;
        int text34Visibility = 0;
        String text21 = null;
        String text28 = null;
        String text36 = null;
        String text33 = null;
        int layout18Visibility = 0;
        CharSequence text14 = null;
        String text23 = null;

        // 0x3ffffffff covers bits 0 to 33. When only the branch bits above bit 33 are set, no
        // observable is read at all.
        if ((dirtyFlags & 0x3ffffffffL) != 0) {
            // 0x300000001 is bit 0 plus the model and invalidate bits. updateRegistration moves
            // the listener for id 0 to the current observable, or drops it when the model is null,
            // and in that case text35 stays null and mboundView35 is cleared.
            if ((dirtyFlags & 0x300000001L) != 0) {
                ObservableField<String> field = (model != null) ? model.getOriginAddressField() : null;
                updateRegistration(0, field);
                if (field != null) {
                    text35 = field.get();
                }
            }
            if ((dirtyFlags & 0x300000002L) != 0) {
                ObservableField<String> field = (model != null) ? model.getPriceField() : null;
                updateRegistration(1, field);
                if (field != null) {
                    text19 = field.get();
                }
            }
            if ((dirtyFlags & 0x300000004L) != 0) {
                ObservableField<String> field = (model != null) ? model.getTravelTimeField() : null;
                updateRegistration(2, field);
                if (field != null) {
                    text10 = field.get();
                }
            }
            if ((dirtyFlags & 0x300000008L) != 0) {
                ObservableField<String> field = (model != null) ? model.getStatusTextField() : null;
                updateRegistration(3, field);
                if (field != null) {
                    text26 = field.get();
                }
            }
            if ((dirtyFlags & 0x300000010L) != 0) {
                ObservableField<String> field = (model != null) ? model.getSubStatusField() : null;
                updateRegistration(4, field);
                if (field != null) {
                    text25 = field.get();
                }
            }
            // Worked example: getWaitVisible at 0, a null observable or a null model gives isZero,
            // so mboundView16 is GONE; a value of 1 or -3 makes it VISIBLE.
            long layout16Dirty = dirtyFlags & 0x300000020L;
            if (layout16Dirty != 0) {
                ObservableInt state = (model != null) ? model.getWaitVisible() : null;
                updateRegistration(5, state);
                boolean isZero = ((state != null) ? state.get() : 0) == 0;
                if (layout16Dirty != 0) {
                    dirtyFlags |= isZero ? 0x2000000000L : 0x1000000000L;
                }
                layout16Visibility = isZero ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x300000040L) != 0) {
                ObservableField<String> field = (model != null) ? model.getStartTimeField() : null;
                updateRegistration(6, field);
                if (field != null) {
                    text22 = field.get();
                }
            }
            if ((dirtyFlags & 0x300000080L) != 0) {
                ObservableField<CharSequence> field = (model != null) ? model.getAppointmentHint() : null;
                updateRegistration(7, field);
                if (field != null) {
                    text34 = field.get();
                }
            }
            if ((dirtyFlags & 0x300000100L) != 0) {
                ObservableField<String> field = (model != null) ? model.getWaitPriceValue() : null;
                updateRegistration(8, field);
                if (field != null) {
                    text20 = field.get();
                }
            }
            if ((dirtyFlags & 0x300000200L) != 0) {
                ObservableField<String> field = (model != null) ? model.getWaitTimeText() : null;
                updateRegistration(9, field);
                if (field != null) {
                    text30 = field.get();
                }
            }
            if ((dirtyFlags & 0x300000400L) != 0) {
                ObservableField<String> field = (model != null) ? model.getDistanceField() : null;
                updateRegistration(10, field);
                if (field != null) {
                    text24 = field.get();
                }
            }
            // The raw int is kept and passed unchanged to bindViewState on mboundView43; no
            // default is substituted beyond 0 when the model is null.
            if ((dirtyFlags & 0x300000800L) != 0) {
                ObservableInt state = (model != null) ? model.getShrinkWidth() : null;
                updateRegistration(11, state);
                if (state != null) {
                    image43State = state.get();
                }
            }
            // safeUnbox turns a null Integer into 0, so a null wait state picks the same colour as
            // 0. Example: 0 or null gives public_car_selelct, and 2 gives public_red_f3.
            // getColorFromResource resolves the colour through mboundView10's context.
            long text10ColorDirty = dirtyFlags & 0x300001000L;
            if (text10ColorDirty != 0) {
                ObservableField<Integer> field = (model != null) ? model.getWaitState() : null;
                updateRegistration(12, field);
                boolean isZero = ViewDataBinding.safeUnbox((field != null) ? field.get() : null) == 0;
                if (text10ColorDirty != 0) {
                    dirtyFlags |= isZero ? 0x80000000000L : 0x40000000000L;
                }
                text10Color = ViewDataBinding.getColorFromResource(mboundView10,
                        isZero ? R.color.public_car_selelct : R.color.public_red_f3);
            }
            if ((dirtyFlags & 0x300002000L) != 0) {
                ObservableField<Bitmap> field = (model != null) ? model.getTurnIcon() : null;
                updateRegistration(13, field);
                if (field != null) {
                    bitmap2 = field.get();
                }
            }
            if ((dirtyFlags & 0x300004000L) != 0) {
                ObservableField<String> field = (model != null) ? model.getWaitButtonText() : null;
                updateRegistration(14, field);
                if (field != null) {
                    text9 = field.get();
                }
            }
            if ((dirtyFlags & 0x300008000L) != 0) {
                ObservableField<CharSequence> field = (model != null) ? model.getRemainText() : null;
                updateRegistration(15, field);
                if (field != null) {
                    text17 = field.get();
                }
            }
            // The destination colour int is passed as a state to bindTextState on mboundView36.
            // Its address text comes from field id 27, so text and state refresh on their own.
            if ((dirtyFlags & 0x300010000L) != 0) {
                ObservableInt state = (model != null) ? model.getDestinationColor() : null;
                updateRegistration(16, state);
                if (state != null) {
                    text36State = state.get();
                }
            }
            if ((dirtyFlags & 0x300020000L) != 0) {
                ObservableField<String> field = (model != null) ? model.getDurationField() : null;
                updateRegistration(17, field);
                if (field != null) {
                    text27 = field.get();
                }
            }
            if ((dirtyFlags & 0x300040000L) != 0) {
                ObservableField<Bitmap> field = (model != null) ? model.getShrinkIcon() : null;
                updateRegistration(18, field);
                if (field != null) {
                    bitmap43 = field.get();
                }
            }
            // One order step drives four visibilities. Worked example: step 1 makes isOne and
            // isAtMostOne true, so mboundView41, textView33, mboundView31 and mboundView43 are
            // visible, while steps 0 and 2 hide them. Step 2 shows only the stateTwo group, and
            // step -1 shows only the at-most-one group.
            long pageStateDirty = dirtyFlags & 0x300080000L;
            if (pageStateDirty != 0) {
                ObservableInt state = (model != null) ? model.getOrderStep() : null;
                updateRegistration(19, state);
                int pageState = (state != null) ? state.get() : 0;
                boolean isOne = pageState == 1;
                boolean isTwo = pageState == 2;
                boolean isZero = pageState == 0;
                boolean isAtMostOne = pageState <= 1;
                if (pageStateDirty != 0) {
                    dirtyFlags |= isOne ? 0x800000000000L : 0x400000000000L;
                }
                if ((dirtyFlags & 0x300080000L) != 0) {
                    dirtyFlags |= isTwo ? 0x8000000000L : 0x4000000000L;
                }
                if ((dirtyFlags & 0x300080000L) != 0) {
                    dirtyFlags |= isZero ? 0x20000000000L : 0x10000000000L;
                }
                if ((dirtyFlags & 0x300080000L) != 0) {
                    dirtyFlags |= isAtMostOne ? 0x800000000L : 0x400000000L;
                }
                stateOneVisibility = isOne ? View.VISIBLE : View.GONE;
                stateTwoVisibility = isTwo ? View.VISIBLE : View.GONE;
                stateZeroVisibility = isZero ? View.VISIBLE : View.GONE;
                stateAtMostOneVisibility = isAtMostOne ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x300100000L) != 0) {
                ObservableField<CharSequence> field = (model != null) ? model.getWaitPriceText() : null;
                updateRegistration(20, field);
                if (field != null) {
                    text15 = field.get();
                }
            }
            if ((dirtyFlags & 0x300200000L) != 0) {
                ObservableField<CharSequence> field = (model != null) ? model.getGuideText() : null;
                updateRegistration(21, field);
                if (field != null) {
                    text3 = field.get();
                }
            }
            if ((dirtyFlags & 0x300400000L) != 0) {
                ObservableInt state = (model != null) ? model.getWaitIcon() : null;
                updateRegistration(22, state);
                if (state != null) {
                    image6State = state.get();
                }
            }
            if ((dirtyFlags & 0x300800000L) != 0) {
                ObservableField<String> field = (model != null) ? model.getPickUpText() : null;
                updateRegistration(23, field);
                if (field != null) {
                    text32 = field.get();
                }
            }
            // Only a value of exactly 1 shows mboundView34 (the appointment hint). Values 0 or 2,
            // or a null model, give GONE.
            long text34StateDirty = dirtyFlags & 0x301000000L;
            if (text34StateDirty != 0) {
                ObservableInt state = (model != null) ? model.getAppointment() : null;
                updateRegistration(24, state);
                boolean isOne = ((state != null) ? state.get() : 0) == 1;
                if (text34StateDirty != 0) {
                    dirtyFlags |= isOne ? 0x2000000000000L : 0x1000000000000L;
                }
                text34Visibility = isOne ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x302000000L) != 0) {
                ObservableField<String> field = (model != null) ? model.getWaitTimeRemark() : null;
                updateRegistration(25, field);
                if (field != null) {
                    text21 = field.get();
                }
            }
            if ((dirtyFlags & 0x304000000L) != 0) {
                ObservableField<String> field = (model != null) ? model.getPassengerField() : null;
                updateRegistration(26, field);
                if (field != null) {
                    text28 = field.get();
                }
            }
            if ((dirtyFlags & 0x308000000L) != 0) {
                ObservableField<String> field = (model != null) ? model.getDestinationAddressField() : null;
                updateRegistration(27, field);
                if (field != null) {
                    text36 = field.get();
                }
            }
            if ((dirtyFlags & 0x310000000L) != 0) {
                ObservableField<String> field = (model != null) ? model.getArriveTimeField() : null;
                updateRegistration(28, field);
                if (field != null) {
                    text33 = field.get();
                }
            }
            // Same zero test as the wait-visible block but on id 29, and it controls mboundView18.
            // Negative values count as non-zero and show the view.
            long layout18Dirty = dirtyFlags & 0x320000000L;
            if (layout18Dirty != 0) {
                ObservableInt state = (model != null) ? model.getWaitArrowVisible() : null;
                updateRegistration(29, state);
                boolean isZero = ((state != null) ? state.get() : 0) == 0;
                if (layout18Dirty != 0) {
                    dirtyFlags |= isZero ? 0x200000000000L : 0x100000000000L;
                }
                layout18Visibility = isZero ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x340000000L) != 0) {
                ObservableField<CharSequence> field = (model != null) ? model.getWaitHint() : null;
                updateRegistration(30, field);
                if (field != null) {
                    text14 = field.get();
                }
            }
            if ((dirtyFlags & 0x380000000L) != 0) {
                ObservableField<String> field = (model != null) ? model.getCarField() : null;
                updateRegistration(31, field);
                if (field != null) {
                    text23 = field.get();
                }
            }
        }
        // Every view whose visibility depends on the order step is set together, and all of them
        // are set whenever the step is reread. linearLayout29, mboundView13, mboundView17 and
        // mboundView8 share the step-2 visibility.
        if ((dirtyFlags & 0x300080000L) != 0) {
            this.linearLayout29.setVisibility(stateTwoVisibility);
            this.mboundView13.setVisibility(stateTwoVisibility);
            this.mboundView17.setVisibility(stateTwoVisibility);
            this.mboundView31.setVisibility(stateAtMostOneVisibility);
            this.mboundView39.setVisibility(stateZeroVisibility);
            this.mboundView41.setVisibility(stateOneVisibility);
            this.mboundView43.setVisibility(stateAtMostOneVisibility);
            this.mboundView8.setVisibility(stateTwoVisibility);
            this.textView33.setVisibility(stateOneVisibility);
        }
        // Listeners are attached only when bit 33 is set: on the first bind and after
        // invalidateAll. setModel does not need them again because each click reads the model at
        // the moment it happens.
        if ((dirtyFlags & 0x200000000L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView11.setOnClickListener(mCallback7);
            this.mboundView12.setOnClickListener(mCallback8);
            this.mboundView37.setOnClickListener(mCallback10);
            this.mboundView38.setOnClickListener(mCallback11);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView40.setOnClickListener(mCallback12);
            this.mboundView42.setOnClickListener(mCallback13);
            this.mboundView43.setOnClickListener(mCallback14);
            this.mboundView8.setOnClickListener(mCallback6);
            this.textView5.setOnClickListener(mCallback3);
            this.textView30.setOnClickListener(mCallback9);
            this.textView7.setOnClickListener(mCallback5);
            this.imageView6.setOnClickListener(mCallback4);
        }
        // The read and the write for each value use the same mask, so a view is touched only when
        // its value was actually read in this pass.
        if ((dirtyFlags & 0x300000004L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, so rereading unchanged observables causes no text update.
            TextViewBindingAdapter.setText(this.mboundView10, text10);
        }
        if ((dirtyFlags & 0x300001000L) != 0) {
            // The colour has its own mask (bit 12), so a change in the travel-time text (bit 2)
            // does not recompute or reapply the colour.
            BindingAdapterKt.bindTextColor(this.mboundView10, text10Color);
        }
        if ((dirtyFlags & 0x340000000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, text14);
        }
        if ((dirtyFlags & 0x300100000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView15, text15);
        }
        if ((dirtyFlags & 0x300000020L) != 0) {
            this.mboundView16.setVisibility(layout16Visibility);
        }
        if ((dirtyFlags & 0x300008000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView17, text17);
        }
        if ((dirtyFlags & 0x320000000L) != 0) {
            this.mboundView18.setVisibility(layout18Visibility);
        }
        if ((dirtyFlags & 0x300800000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView32, text32);
        }
        if ((dirtyFlags & 0x300000080L) != 0) {
            // The hint text (bit 7) and its visibility (bit 24, next block) come from two
            // different observables and are applied on their own.
            TextViewBindingAdapter.setText(this.mboundView34, text34);
        }
        if ((dirtyFlags & 0x301000000L) != 0) {
            this.mboundView34.setVisibility(text34Visibility);
        }
        if ((dirtyFlags & 0x300000001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView35, text35);
        }
        if ((dirtyFlags & 0x308000000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView36, text36);
        }
        if ((dirtyFlags & 0x300010000L) != 0) {
            // bindTextState receives text36State, which is 0 when the model or its observable is
            // null.
            BindingAdapterKt.bindTextState(this.mboundView36, text36State);
        }
        if ((dirtyFlags & 0x300040000L) != 0) {
            // mboundView43 gets its bitmap here and its state int in the next block. Each is
            // guarded by its own bit, 18 or 11.
            BindingAdapterKt.bindImageBitmap(this.mboundView43, bitmap43);
        }
        if ((dirtyFlags & 0x300000800L) != 0) {
            BindingAdapterKt.bindViewState((View) this.mboundView43, image43State);
        }
        if ((dirtyFlags & 0x300020000L) != 0) {
            TextViewBindingAdapter.setText(this.textView27, text27);
        }
        if ((dirtyFlags & 0x304000000L) != 0) {
            TextViewBindingAdapter.setText(this.textView28, text28);
        }
        if ((dirtyFlags & 0x310000000L) != 0) {
            TextViewBindingAdapter.setText(this.textView33, text33);
        }
        if ((dirtyFlags & 0x300200000L) != 0) {
            TextViewBindingAdapter.setText(this.textView3, text3);
        }
        if ((dirtyFlags & 0x300000400L) != 0) {
            TextViewBindingAdapter.setText(this.textView24, text24);
        }
        if ((dirtyFlags & 0x300000010L) != 0) {
            TextViewBindingAdapter.setText(this.textView25, text25);
        }
        if ((dirtyFlags & 0x300000008L) != 0) {
            TextViewBindingAdapter.setText(this.textView26, text26);
        }
        if ((dirtyFlags & 0x302000000L) != 0) {
            TextViewBindingAdapter.setText(this.textView21, text21);
        }
        if ((dirtyFlags & 0x300000040L) != 0) {
            TextViewBindingAdapter.setText(this.textView22, text22);
        }
        if ((dirtyFlags & 0x300000200L) != 0) {
            TextViewBindingAdapter.setText(this.textView30, text30);
        }
        if ((dirtyFlags & 0x300000002L) != 0) {
            TextViewBindingAdapter.setText(this.textView19, text19);
        }
        if ((dirtyFlags & 0x300000100L) != 0) {
            TextViewBindingAdapter.setText(this.textView20, text20);
        }
        if ((dirtyFlags & 0x380000000L) != 0) {
            TextViewBindingAdapter.setText(this.textView23, text23);
        }
        if ((dirtyFlags & 0x300002000L) != 0) {
            // A null bitmap, from a null model or an empty field, is passed through to
            // bindImageBitmap as it is.
            BindingAdapterKt.bindImageBitmap(this.imageView2, bitmap2);
        }
        if ((dirtyFlags & 0x300400000L) != 0) {
            // imageView6 gets the wait icon int from field id 22 through bindImageState. The same
            // view also sends action 7 when tapped.
            BindingAdapterKt.bindImageState(this.imageView6, image6State);
        }
        if ((dirtyFlags & 0x300004000L) != 0) {
            TextViewBindingAdapter.setText(this.textView9, text9);
        }
    }

    // maps each click source to the action code passed to the view model
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read when the tap happens, not when the binding runs, so a replaced model
        // gets later clicks without the listeners being attached again. With no model set, a tap
        // does nothing.
        SubstituteOrderDetailViewModel model = mModel;
        switch (sourceId) {
            // Source 1 (mboundView1) is the only source that sends -1. Sources 2 and 3
            // (mboundView4 and textView5) both send 5, and sources 12 and 13 (mboundView40 and
            // mboundView42) both send 3.
            case 1:
                if (model != null) {
                    model.performAction(-1);
                }
                break;
            case 2:
                if (model != null) {
                    model.performAction(5);
                }
                break;
            case 3:
                if (model != null) {
                    model.performAction(5);
                }
                break;
            // Source 4 is imageView6, 5 is textView7, 6 is mboundView8, 7 is mboundView11 and 8 is
            // mboundView12, sending 7, 8, 10, 9 and 11 in that order.
            case 4:
                if (model != null) {
                    model.performAction(7);
                }
                break;
            case 5:
                if (model != null) {
                    model.performAction(8);
                }
                break;
            case 6:
                if (model != null) {
                    model.performAction(10);
                }
                break;
            case 7:
                if (model != null) {
                    model.performAction(9);
                }
                break;
            case 8:
                if (model != null) {
                    model.performAction(11);
                }
                break;
            // Source 9 is textView30, which sends 4. Sources 10 and 11 are mboundView37 and
            // mboundView38, which send 1 and 2.
            case 9:
                if (model != null) {
                    model.performAction(4);
                }
                break;
            case 10:
                if (model != null) {
                    model.performAction(1);
                }
                break;
            case 11:
                if (model != null) {
                    model.performAction(2);
                }
                break;
            case 12:
                if (model != null) {
                    model.performAction(3);
                }
                break;
            case 13:
                if (model != null) {
                    model.performAction(3);
                }
                break;
            // Source 14 is mboundView43, which sends 6; that view is visible only while the order
            // step is 1 or lower.
            case 14:
                if (model != null) {
                    model.performAction(6);
                }
                break;
            // Only ids 1 to 14 are created in the constructor, so any other id is ignored.
            default:
                break;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
