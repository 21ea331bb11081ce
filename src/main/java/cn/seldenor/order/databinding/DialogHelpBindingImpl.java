/*
 * Connects the dialog_help layout to a HelpViewModel for clicks only: the model supplies no text,
 * and two click callbacks send it action codes 0 and 1. setViewModel stores the model, sets bit
 * 0x1 and requests a rebind. executeBindings acts only on the full-rebind bit 0x2 that
 * invalidateAll sets, so the listeners are attached once and then read the current model on every
 * click.
 */
package cn.seldenor.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.order.R;
import cn.seldenor.order.viewmodel.HelpViewModel;

import cn.seldenor.lpublic.BR;
import app.order.binding.generated.callback.OnClickListener;

public class DialogHelpBindingImpl extends DialogHelpBinding implements OnClickListener.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // These views are found by id rather than by binding tag: tv_title1 goes in slot 3 and
    // tv_prompt in slot 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title1, 3);
    sViewsWithIds.put(R.id.tv_prompt, 4);
  }

  // views
  @NonNull
  public final TextView mboundView1;

  @Nullable
  public final View.OnClickListener mCallback1;

  @Nullable
  public final View.OnClickListener mCallback2;

  // bit 0: view model changed, bit 1: full rebind
  public long mDirtyFlags = -1L;

  public DialogHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public DialogHelpBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0, so no observable field is tracked. Slot 4 (tv_prompt) becomes
    // titleText and slot 3 (tv_title1) becomes confirmText; promptText is the tagged slot 2.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
    );
    this.titleLayout.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.promptText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    // Runs after both callbacks exist, because the full-rebind bit it sets is what attaches them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.helpViewModel == variableId) {
      setViewModel((HelpViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable HelpViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      // Example: starting from 0 this leaves 0x1. The next pass clears it and, since 0x1 & 0x2 is
      // 0, touches no view, because clicks read this.viewModel only when they happen.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.helpViewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is ever registered through updateRegistration here, so every change returns false.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {

      this.mboundView1.setOnClickListener(mCallback1);
      this.promptText.setOnClickListener(mCallback2);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // sourceId 1 is mboundView1 (action 0) and sourceId 2 is promptText (action 1). The view model
    // is read once, and a null one makes the click do nothing.
    switch (sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewModel
        HelpViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.performAction(0);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel
        HelpViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.performAction(1);
        }
        break;
      }
    }
  }
}
