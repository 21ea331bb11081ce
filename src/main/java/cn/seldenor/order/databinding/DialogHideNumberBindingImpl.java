/*
 * Connects the dialog_hide_number layout to an OrderEvaluationDetailViewModel for clicks only:
 * three tagged text views send the model action codes 7, 6 and 5, and no model value is shown.
 * setViewModel stores the model under BR.evaluationViewModel, sets bit 0x1 and requests a rebind.
 * executeBindings acts only on the full-rebind bit 0x2 from invalidateAll, attaching the three
 * listeners once. Each click reads the current viewModel, so a later model swap takes effect
 * without attaching the listeners again.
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
import cn.seldenor.order.viewmodel.OrderEvaluationDetailViewModel;

import cn.seldenor.lpublic.BR;
import app.order.binding.generated.callback.OnClickListener;

public class DialogHideNumberBindingImpl extends DialogHideNumberBinding implements OnClickListener.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only tv_privacy_nub is found by id, in slot 4; slots 0 to 3 come from binding tags.
    sViewsWithIds.put(R.id.tv_privacy_nub, 4);
  }

  // views
  @NonNull
  public final TextView mboundView1;

  @NonNull
  public final TextView mboundView2;

  @NonNull
  public final TextView mboundView3;

  @Nullable
  public final View.OnClickListener mCallback3;

  @Nullable
  public final View.OnClickListener mCallback1;

  @Nullable
  public final View.OnClickListener mCallback2;

  // bit 0: view model changed, bit 1: full rebind
  public long mDirtyFlags = -1L;

  public DialogHideNumberBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are five slots: 0 is titleLayout, 1 to 3 are the clickable texts, and 4 is
    // privacyText.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public DialogHideNumberBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0, so no observable field is tracked. privacyText is the one
    // captured view not passed to setTag(null) below, because it was found by id.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (TextView) bindings[4]
    );
    this.titleLayout.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new OnClickListener(this, 3);
    // The callback fields are built out of order, but each carries its own source id (3, 1, 2),
    // and that id, not the field name, picks the action.
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    // Last in the constructor, after all three callbacks exist, because the 0x2 it sets is what
    // attaches them.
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
    if (BR.evaluationViewModel == variableId) {
      setViewModel((OrderEvaluationDetailViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable OrderEvaluationDetailViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      // Example: starting from 0 this leaves 0x1. The next pass sees that 0x1 & 0x2 is 0 and
      // changes no view.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.evaluationViewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // mboundView1 gets source 1, mboundView2 gets source 2 and mboundView3 gets source 3.
    if ((dirtyFlags & 0x2L) != 0) {

      this.mboundView1.setOnClickListener(mCallback1);
      this.mboundView2.setOnClickListener(mCallback2);
      this.mboundView3.setOnClickListener(mCallback3);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Source 1 sends action 7, source 2 sends 6 and source 3 sends 5. The model is read once, and
    // a null model means the click does nothing.
    switch (sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewModel
        OrderEvaluationDetailViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.performAction(7);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel
        OrderEvaluationDetailViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.performAction(6);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // viewModel
        OrderEvaluationDetailViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.performAction(5);
        }
        break;
      }
    }
  }
}
