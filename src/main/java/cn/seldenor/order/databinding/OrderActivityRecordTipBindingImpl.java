/*
 * Keeps the record-tip screen in step with an OrderRecordTipViewModel. The tip text fills
 * tvContent, the tip state decides whether tvTip is shown, and a click on tvTip is sent back to
 * the model. Changes only set bits in mDirtyFlags and request a rebind; executeBindings then
 * snapshots and clears the bits and rewrites what they cover. Bit 0x2 tracks tipState, 0x4
 * tipText, 0x8 a new model and 0x10 a full invalidation. The included top layout gets the same
 * model. It is invalidated, checked, re-executed and given the lifecycle owner along with this
 * binding.
 */
package cn.seldenor.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.seldenor.lpublic.BR;
import app.order.binding.generated.callback.OnClickListener;

public class OrderActivityRecordTipBindingImpl extends OrderActivityRecordTipBinding implements OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots are mapped. Root slot 0 includes order_layout_top at slot 3, and the
        // record-tip image is mapped to slot 4 by its id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"order_layout_top"},
            new int[] {3},
            new int[] {cn.seldenor.order.R.layout.order_layout_top});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.seldenor.order.R.id.iv_record_tip, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    // dirty flags of the pending bindings
    public long mDirtyFlags = -1L;

    public OrderActivityRecordTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public OrderActivityRecordTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable fields, ids 0 to 2, are declared for onFieldChange to dispatch
        // on.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (cn.seldenor.order.databinding.OrderLayoutTopBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.tvTip.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        // The first pass requested here is the one that attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone satisfies every mask in executeBindings, so the next pass rewrites
                // the whole view.
                mDirtyFlags = 0x10L;
        }
        layoutTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the recordTipViewModel id; other ids return false. An object of another
        // type fails the cast, and null clears the model.
        if (BR.recordTipViewModel == variableId) {
            setViewModel((cn.seldenor.order.viewmodel.OrderRecordTipViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.seldenor.order.viewmodel.OrderRecordTipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x1a, 0x1c and 0x18. The next pass therefore re-reads both
            // observables and hands the new model to the included layout.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.recordTipViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by local id: 0 is treated as the top layout binding, 1 as tipState and 2 as
        // tipText. Anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLayoutTopBinding((cn.seldenor.order.databinding.OrderLayoutTopBinding) object, fieldId);
            case 1 :
                return onChangeViewModelViewInt((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelTipText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLayoutTopBinding(cn.seldenor.order.databinding.OrderLayoutTopBinding ViewModelLayoutTopBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewInt(androidx.databinding.ObservableInt ViewModelViewInt, int fieldId) {
        // Only BR._all notifications mark the state dirty. Other property ids return false and
        // schedule nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipText(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelTipText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change during this pass sets new bits
            // and schedules another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelTipTextGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelTipText = null;
        int viewModelViewIntGet = 0;
        cn.seldenor.order.viewmodel.OrderRecordTipViewModel viewModel = mViewModel;
        int viewModelViewIntVisibilityViewGONEViewVISIBLE = 0;
        boolean viewModelViewIntGetInt0 = false;
        androidx.databinding.ObservableInt viewModelViewInt = null;

        if ((dirtyFlags & 0x1eL) != 0) {


            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tipState
                        viewModelViewInt = viewModel.getTipState();
                    }
                    // Registers tipState, or null when there is no model, under local id 1 so its
                    // changes reach onChangeViewModelViewInt.
                    updateRegistration(1, viewModelViewInt);


                    // Without a model or field, the state stays 0, so tvTip is shown. For example,
                    // state 0 gives View.VISIBLE and state 3 gives View.GONE.
                    if (viewModelViewInt != null) {
                        // read viewModel.tipState.get()
                        viewModelViewIntGet = viewModelViewInt.get();
                    }


                    // read viewModel.tipState.get() == 0
                    viewModelViewIntGetInt0 = (viewModelViewIntGet) == (0);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelViewIntGetInt0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read viewModel.tipState.get() == 0 ? View.VISIBLE : View.GONE
                    viewModelViewIntVisibilityViewGONEViewVISIBLE = viewModelViewIntGetInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tipText
                        viewModelTipText = viewModel.getTipText();
                    }
                    // Registers tipText under local id 2. A null model leaves the text null, and
                    // tvContent is given that null.
                    updateRegistration(2, viewModelTipText);


                    if (viewModelTipText != null) {
                        // read viewModel.tipText.get()
                        viewModelTipTextGet = viewModelTipText.get();
                    }
            }
        }
        // The listener is attached only on a full invalidation. A click reads mViewModel at click
        // time, so swapping models needs no reattach.
        if ((dirtyFlags & 0x10L) != 0) {

            this.tvTip.setOnClickListener(mCallback5);
        }
        // Visibility is reapplied when tipState or the model changed, or on a full pass.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.tvTip.setVisibility(viewModelViewIntVisibilityViewGONEViewVISIBLE);
        }
        // Bit 0x18, set for a new model or a full pass, passes the model into the included top
        // layout.
        if ((dirtyFlags & 0x18L) != 0) {

            this.layoutTop.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewModelTipTextGet);
        }
        // Runs the included layout's pending work within this pass, after it has been given the
        // model.
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutTop);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.seldenor.order.viewmodel.OrderRecordTipViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a model the click is dropped. Otherwise event code 1 is sent.
        if (viewModelJavaLangObjectNull) {




            viewModel.handleEvent(1);
        }
    }
}
