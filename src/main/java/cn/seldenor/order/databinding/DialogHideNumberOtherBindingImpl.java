/*
 * Connects the dialog_hide_number_other layout to an OrderEvaluationDetailViewModel for clicks
 * only: two views send the model action codes 6 and 5, and the EditText and the other texts carry
 * no binding. setViewModel stores the model under BR.viewModel, sets bit 0x1 and requests a
 * rebind. executeBindings acts only on the full-rebind bit 0x2 set by invalidateAll, attaching
 * both listeners once, and each click reads the current viewModel.
 */
package cn.seldenor.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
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

public class DialogHideNumberOtherBindingImpl extends DialogHideNumberOtherBinding implements OnClickListener.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Four views are found by id: tv_title1 in slot 3, tv_title2 in slot 4, tv_prompt in slot 5
    // and et_number in slot 6. Slots 0 to 2 come from binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title1, 3);
    sViewsWithIds.put(R.id.tv_title2, 4);
    sViewsWithIds.put(R.id.tv_prompt, 5);
    sViewsWithIds.put(R.id.et_number, 6);
  }

  // views
  @NonNull
  public final TextView mboundView1;

  @Nullable
  public final View.OnClickListener mCallback3;

  @Nullable
  public final View.OnClickListener mCallback4;

  // bit 0: view model changed, bit 1: full rebind
  public long mDirtyFlags = -1L;

  public DialogHideNumberOtherBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots, 0 to 6: the four views from the id table plus the three tagged views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public DialogHideNumberOtherBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 5 (tv_prompt) becomes tvPrompt, slot 3 (tv_title1) becomes promptText and slot 4
    // (tv_title2) becomes tvTitle2. title2Text is the tagged slot 2.
    super(bindingComponent, root, 0
        , (EditText) bindings[6]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
    );
    // Only the tagged views rootLayout, mboundView1 and title2Text have setTag(null) called; the
    // views found by id do not.
    this.rootLayout.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.title2Text.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new OnClickListener(this, 1);
    // The field names do not match the ids: mCallback3 carries source id 1 and mCallback4 carries
    // source id 2, and the id alone picks the action.
    mCallback4 = new OnClickListener(this, 2);
    // Must follow the callbacks, because the 0x2 it sets is what attaches them in the first pass.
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
    // The ID is matched against BR.viewModel. Other IDs return false and leave the model
    // unchanged.
    if (BR.viewModel == variableId) {
      setViewModel((OrderEvaluationDetailViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable OrderEvaluationDetailViewModel ViewModel) {
    // Example: starting from 0 this leaves 0x1. The next pass clears it and, since 0x1 & 0x2 is 0,
    // changes no view.
    this.viewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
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
    // mboundView1 gets source 1 and title2Text gets source 2.
    if ((dirtyFlags & 0x2L) != 0) {

      this.mboundView1.setOnClickListener(mCallback3);
      this.title2Text.setOnClickListener(mCallback4);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Source 1 sends action 6 and source 2 sends action 5. The model is read once, and a null
    // model leaves the click with no effect.
    switch (sourceId) {
      case 1: {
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
      case 2: {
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
