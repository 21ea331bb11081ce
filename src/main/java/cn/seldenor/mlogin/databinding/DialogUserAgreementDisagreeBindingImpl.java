/*
 * Binds the disagree variant of the user agreement dialog to a UserAgreementViewModel.
 * agreementSummary becomes the text of the agree view and agreementContent fills tvContent, while
 * clicks on the agree and cancel views reach the view model's onAction. Setters and field
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings snapshots and
 * clears those bits under the object lock, then refreshes each text only when one of its own bits
 * is set. The two ObservableFields are registered as local fields 0 and 1, which is how
 * onFieldChange tells which text changed.
 */
package cn.seldenor.mlogin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.mlogin.viewmodel.dialog.UserAgreementViewModel;

import cn.seldenor.lpublic.BR;
import app.base.login.generated.callback.ClickListeners;

public class DialogUserAgreementDisagreeBindingImpl extends DialogUserAgreementDisagreeBinding implements ClickListeners.ClickHandler {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final android.widget.LinearLayout layout;
  @NonNull
  public final android.widget.TextView agreeView;
  @NonNull
  public final android.widget.TextView cancelView;
  /**
   * Built once in the constructor with source ids 1 and 2, and set on the views whenever bit 0x8
   * is present.
   */
  @Nullable
  public final android.view.View.OnClickListener agreeClickListener;
  @Nullable
  public final android.view.View.OnClickListener cancelClickListener;

  /**
   * All bits start set, so the first executeBindings reads both texts and attaches both listeners.
   */
  public long mDirtyFlags = -1L;

  public DialogUserAgreementDisagreeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public DialogUserAgreementDisagreeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields: 0 tracks agreementSummary and 1 tracks agreementContent; slot 1 of the
    // bindings array becomes tvContent.
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[1]
        );
    this.layout = (android.widget.LinearLayout) bindings[0];
    this.layout.setTag(null);
    this.agreeView = (android.widget.TextView) bindings[2];
    this.agreeView.setTag(null);
    this.cancelView = (android.widget.TextView) bindings[3];
    this.cancelView.setTag(null);
    this.tvContent.setTag(null);

    setRootTag(root);
    // listeners
    this.agreeClickListener = new ClickListeners(this, 1);
    this.cancelClickListener = new ClickListeners(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.userAgreementViewModel == variableId) {
      setViewModel((UserAgreementViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable UserAgreementViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // Bit 0x4 is in both the 0xd and 0xe masks, so a new view model refreshes both texts and
        // re-registers both fields.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.userAgreementViewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field id is the slot given to updateRegistration: 0 for the summary field, 1 for
    // the content field.
    switch (localFieldId) {
        case 0 :
            return onFirstTextChanged((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        case 1 :
            return onSecondTextChanged((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
    }
    return false;
  }
  private boolean onFirstTextChanged(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelAgreementSummary, int fieldId) {
    switch (fieldId) {
      // Only BR.all counts as a change, setting the summary bit 0x1; other property ids return
      // false.
      case BR.all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onSecondTextChanged(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelAgreementContent, int fieldId) {
    switch (fieldId) {
      // Only BR.all counts as a change, setting the content bit 0x2; other property ids return
      // false.
      case BR.all: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Copy and clear happen under the same lock as the setters, so bits set while this pass
        // runs are kept for the next pass.
        mDirtyFlags = 0;
    }
    java.lang.CharSequence viewModelAgreementSummaryGet = null;
    java.lang.CharSequence viewModelAgreementContentGet = null;
    androidx.databinding.ObservableField<java.lang.CharSequence> viewModelAgreementSummary = null;
    cn.seldenor.mlogin.viewmodel.dialog.UserAgreementViewModel viewModel = this.viewModel;
    androidx.databinding.ObservableField<java.lang.CharSequence> viewModelAgreementContent = null;

    // 0xf is every flag; the inner masks then pick which of the two texts to refresh.
    if ((dirtyFlags & 0xfL) != 0) {



            // 0xd is summary (0x1), view model (0x4) and full invalidation (0x8); a content-only
            // change, 0x2, gives 0x2 & 0xd = 0 and skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.agreementSummary
                        viewModelAgreementSummary = viewModel.getAgreementSummary();
                    }
                    updateRegistration(0, viewModelAgreementSummary);


                    if (viewModelAgreementSummary != null) {
                        // read viewModel.agreementSummary.get()
                        viewModelAgreementSummaryGet = viewModelAgreementSummary.get();
                    }
            }
            // 0xe is content (0x2), view model (0x4) and full invalidation (0x8); a summary-only
            // change, 0x1, gives 0x1 & 0xe = 0 and skips this block.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.agreementContent
                        viewModelAgreementContent = viewModel.getAgreementContent();
                    }
                    // Registering a null field when the view model is null removes the listener
                    // previously held in slot 1.
                    updateRegistration(1, viewModelAgreementContent);


                    if (viewModelAgreementContent != null) {
                        // read viewModel.agreementContent.get()
                        viewModelAgreementContentGet = viewModelAgreementContent.get();
                    }
            }
    }
    // Only a full invalidation reattaches the click listeners; onClick reads this.viewModel at
    // click time, so a new view model needs no reattachment.
    if ((dirtyFlags & 0x8L) != 0) {

        this.agreeView.setOnClickListener(this.agreeClickListener);
        this.cancelView.setOnClickListener(this.cancelClickListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // The summary replaces the agree view's label; with no view model or field the label is
        // set to null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.agreeView, viewModelAgreementSummaryGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // Uses the same 0xe mask as the read above, so tvContent is only written when the content
        // value was just re-read.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewModelAgreementContentGet);
    }
  }
  /**
   * Source 2 (cancelClickListener) calls onAction(4) and source 1 calls onAction(3). Nothing
   * happens without a view model.
   */
  @Override
  public final void onClick(int sourceId, android.view.View view) {
    switch(sourceId) {
      case 2: {
        cn.seldenor.mlogin.viewmodel.dialog.UserAgreementViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onAction(4);
        }
        break;
      }
      case 1: {
        cn.seldenor.mlogin.viewmodel.dialog.UserAgreementViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onAction(3);
        }
        break;
      }
    }
  }
  /* flag mapping
        flag 0 (0x1L): viewModel.agreementSummary
        flag 1 (0x2L): viewModel.agreementContent
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
