/*
 * Keeps three text views of a dialog in step with a GpsTipModel's title, description and subtitle
 * observable fields, and forwards clicks on two of them to the model as action codes 3 and 4.
 * Setters and field-change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits under the lock and updates only the views whose bits were
 * set. Each field is registered again in its own local slot whenever it is re-read, so a later
 * set() on that field comes back through onFieldChange.
 */
package cn.seldenor.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.seldenor.lpublic.BR;
import app.order.binding.generated.callback.OnClickListener;

public class DialogGpsTipBindingImpl extends DialogGpsTipBinding implements OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings fills its four slots from binding tags only: 0 is the
     * root layout, 1 is messageView, and 2 and 3 are the two clickable texts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public DialogGpsTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialogGpsTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one slot per observable field that executeBindings
        // registers; slot 1 is passed up as messageView.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[3];
        this.mboundView2.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // This must come after both callbacks exist. It replaces the initializer's all-ones flags
        // with exactly 0x10, and that bit is what makes the first pass attach the listeners and
        // fill every text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x10 alone passes every mask in
                // executeBindings: 0x19, 0x1a, 0x1c and the listener mask.
                mDirtyFlags = 0x10L;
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

    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> model, int fieldId) {
        // Only a BR._all notification sets bit 0x1 and returns true, which makes the base class
        // schedule a rebind; any other field id returns false. The two methods below follow the
        // same rule with bits 0x2 and 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescriptionChanged(androidx.databinding.ObservableField<java.lang.CharSequence> model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.CharSequence> model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is title, 1 is description and
        // 2 is subtitle. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onDescriptionChanged((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setModel(@Nullable cn.seldenor.order.viewmodel.dialog.GpsTipModel Model) {
        // Bit 0x8 is in all three read masks, so the next pass re-reads and re-registers every
        // field of the new model. Listeners stay as they are because 0x10 is not set. A null model
        // leaves all three texts set to null.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((cn.seldenor.order.viewmodel.dialog.GpsTipModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed together under the lock, so a change made during the pass
        // sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGetTitleGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> modelGetDescription = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> modelGetSubtitle = null;
        cn.seldenor.order.viewmodel.dialog.GpsTipModel model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelGetTitle = null;
        java.lang.CharSequence modelGetDescriptionGet = null;
        java.lang.CharSequence modelGetSubtitleGet = null;

        // Each inner mask is one field bit plus the model bit 0x8 and the full bit 0x10. Example:
        // a title-only change gives 0x1; 0x1 & 0x19 is nonzero while 0x1 & 0x1a and 0x1 & 0x1c are
        // 0, so only mboundView2 is rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.title
                        modelGetTitle = model.getTitle();
                    }
                    // The registration follows whatever field the model now returns. Passing null
                    // drops the old registration, so a replaced or removed field stops triggering
                    // rebinds.
                    updateRegistration(0, modelGetTitle);


                    if (modelGetTitle != null) {
                        // read model.title.get()
                        modelGetTitleGet = modelGetTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        // read model.description
                        modelGetDescription = model.getDescription();
                    }
                    updateRegistration(1, modelGetDescription);


                    if (modelGetDescription != null) {
                        // read model.description.get()
                        modelGetDescriptionGet = modelGetDescription.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        // read model.subtitle
                        modelGetSubtitle = model.getSubtitle();
                    }
                    updateRegistration(2, modelGetSubtitle);


                    if (modelGetSubtitle != null) {
                        // read model.subtitle.get()
                        modelGetSubtitleGet = modelGetSubtitle.get();
                    }
            }
        }
        // Listeners are set only on a full rebind. The click handler reads mModel at click time,
        // so a new model does not need them attached again.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // mboundView1 shows the description and mboundView2 shows the title, matching the
            // masks above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelGetDescriptionGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelGetTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, modelGetSubtitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is mboundView1 and sends action 3; sourceId 2 is mboundView2 and sends action
        // 4. mModel is read once into a local, and with no model the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                cn.seldenor.order.viewmodel.dialog.GpsTipModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.performAction(3);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                cn.seldenor.order.viewmodel.dialog.GpsTipModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.performAction(4);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.title
        flag 1 (0x2L): model.description
        flag 2 (0x4L): model.subtitle
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
