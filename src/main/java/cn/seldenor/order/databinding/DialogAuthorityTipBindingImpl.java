/*
 * Binds an AuthorityTipViewModel to a dialog made of a LinearLayout root and four TextViews. It
 * keeps the texts in step with four ObservableFields of the model and routes taps on two of the
 * views to the model. A state change only sets bits in mDirtyFlags and asks for a rebind;
 * executeBindings later takes and clears those bits and updates only the views whose mask they
 * touch. Bits 0x1 to 0x8 stand for the four observed fields (registration slots 0 to 3), 0x10 for
 * a new view model and 0x20 for a full invalidation, so a new model or invalidateAll refreshes
 * every text.
 */
package cn.seldenor.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.lpublic.BR;
import app.order.binding.generated.callback.OnClickListener;

public class DialogAuthorityTipBindingImpl extends DialogAuthorityTipBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x20
     * before any binding runs; it is read and written under this binding's own lock.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mboundView0;
    // the base class's views (slots 1 to 4) under the names used here
    private final android.widget.TextView titleView = titleText, leftView = cancelText, rightView = confirmText, contentView = contentText;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback1 sends source id 1 and is attached to leftView; mCallback2 sends id 2 and is
     * attached to rightView; both are attached in executeBindings only on the 0x20 pass.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings collects five views, the root at index 0 and the four TextViews at 1 to 4; with
     * sViewsWithIds null, none of them is looked up by id.
     */
    public DialogAuthorityTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public DialogAuthorityTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 4 is the number of observable slots that updateRegistration later uses (0 to
        // 3); the base constructor receives the TextViews from array indexes 2, 3, 4 and 1 in that
        // order.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate each bound view; setRootTag then ties
        // this binding to the root view.
        this.mboundView0.setTag(null);
        this.contentView.setTag(null);
        this.leftView.setTag(null);
        this.rightView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings fills all four texts and attaches
        // both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which loses nothing: 0x20 is part of every mask in
                // executeBindings, so all pending work is redone anyway.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a field change, a new view model or an invalidation, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the authorityTipViewModel id is accepted; any other id returns false, so the caller
        // knows this binding did not take the value.
        if (BR.authorityTipViewModel == variableId) {
            setViewModel((cn.seldenor.order.dialog.AuthorityTipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.seldenor.order.dialog.AuthorityTipViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is included in all four field masks, so the next pass re-reads every
            // ObservableField from the new model and moves each registration slot to it; with a
            // null model the slots are unregistered and the texts are set to null.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.authorityTipViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match updateRegistration in executeBindings: 0 getRemarkText, 1 getActionText, 2
        // getTitleText, 3 getStatusText.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onContentChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onLiftChanged((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onRightTextChanged((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        // A slot id outside 0 to 3 reports no change.
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.CharSequence> viewModelTitleValue, int fieldId) {
        // ObservableField reports its changes with the catch-all BR._all id; only that id marks
        // 0x1, and any other fieldId is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onContentChanged(androidx.databinding.ObservableField<java.lang.String> viewModelRContentValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 (getTitleText) sets 0x4, which the 0x34 mask in executeBindings turns into a
     * titleView update.
     */
    private boolean onLiftChanged(androidx.databinding.ObservableField<java.lang.CharSequence> viewModelRightText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 (getStatusText) sets 0x8, which the 0x38 mask turns into a leftView text update.
     */
    private boolean onRightTextChanged(androidx.databinding.ObservableField<java.lang.CharSequence> viewModelContentValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots the bits and clears them under the lock, so a field change that arrives
            // while views are being updated sets fresh bits and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRightButtonTextValue = null;
        cn.seldenor.order.dialog.AuthorityTipViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelRightButtonText = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelRightText = null;
        java.lang.CharSequence viewModelRightTextValue = null;
        java.lang.CharSequence viewModelRightTextGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelRightTextInstance = null;
        java.lang.CharSequence viewModelContentValue = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelContentInstance = null;

        // 0x3f is the union of all six bits, and each inner block re-reads one field when its own
        // bit, 0x10 or 0x20 is set. For example, a change to getTitleText alone gives dirtyFlags
        // 0x4: only the 0x34 block runs, and below only titleView's text is set.
        if ((dirtyFlags & 0x3fL) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getRemarkText()
                            viewModelContentInstance = viewModel.getRemarkText();
                        }
                        // Registers slot 0 on the current field before reading it, or clears the
                        // slot when the field is null, so later changes to that field reach
                        // onFieldChange with id 0.
                        updateRegistration(0, viewModelContentInstance);


                        if (viewModelContentInstance != null) {
                            // read viewModel.getRemarkText().get()
                            viewModelContentValue = viewModelContentInstance.get();
                        }
                }
                // 0x32: getActionText feeds rightView.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getActionText()
                            viewModelRightButtonText = viewModel.getActionText();
                        }
                        updateRegistration(1, viewModelRightButtonText);


                        if (viewModelRightButtonText != null) {
                            // read viewModel.getActionText().get()
                            viewModelRightButtonTextValue = viewModelRightButtonText.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTitleText()
                            viewModelRightText = viewModel.getTitleText();
                        }
                        updateRegistration(2, viewModelRightText);


                        if (viewModelRightText != null) {
                            // read viewModel.getTitleText().get()
                            viewModelRightTextValue = viewModelRightText.get();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getStatusText()
                            viewModelRightTextInstance = viewModel.getStatusText();
                        }
                        updateRegistration(3, viewModelRightTextInstance);


                        if (viewModelRightTextInstance != null) {
                            // read viewModel.getStatusText().get()
                            viewModelRightTextGet = viewModelRightTextInstance.get();
                        }
                }
        }
        // Remark text goes to contentView, status text to leftView, action text to rightView and
        // title text to titleView; each setText runs only when its field, the model or an
        // invalidation is dirty.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, viewModelContentValue);
        }
        // Listeners are set only on a full invalidation; they read the current viewModel at click
        // time, so a new model needs no re-attachment.
        if ((dirtyFlags & 0x20L) != 0) {

            this.leftView.setOnClickListener(mCallback1);
            this.rightView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftView, viewModelRightTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightView, viewModelRightButtonTextValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelRightTextValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        cn.seldenor.order.dialog.AuthorityTipViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A tap on leftView passes 1 to handleCode and a tap on rightView passes 2; with no view
        // model set, the tap does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.handleCode(1);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.handleCode(2);
                }
                break;
            }
        }
    }
}
