/*
 * Connects the verify-no-pass dialog's agree and cancel views to a UserAgreementViewModel through
 * click listeners alone: no view text comes from the view model and no observable field is
 * registered. The constructor maps four views, builds both listeners and invalidates.
 * executeBindings attaches the listeners only when the full-invalidation bit is set. onClick reads
 * this.viewModel at click time, so a view model set later still receives clicks without the
 * listeners being reattached.
 */
package cn.seldenor.mlogin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.mlogin.R;
import cn.seldenor.mlogin.viewmodel.dialog.UserAgreementViewModel;

import cn.seldenor.lpublic.BR;
import app.base.login.generated.callback.ClickListeners;

public class DialogVerifyNoPassBindingImpl extends DialogVerifyNoPassBinding implements ClickListeners.ClickHandler {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the remark view is mapped by id, into slot 3; the root, agree and cancel views fill
    // slots 0 to 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_agreement_remark, 3);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout layout;
  @NonNull
  public final android.widget.TextView agreeView;
  @NonNull
  public final android.widget.TextView cancelView;
  @Nullable
  public final android.view.View.OnClickListener agreeClickListener;
  /**
   * Constructed once with source ids 1 and 2, which onClick uses to tell the two views apart.
   */
  @Nullable
  public final android.view.View.OnClickListener cancelClickListener;

  /**
   * Every bit is set at start, so the first executeBindings attaches both listeners.
   */
  public long mDirtyFlags = -1L;

  public DialogVerifyNoPassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public DialogVerifyNoPassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No local fields, matching onFieldChange always returning false; the remark view from slot 3
    // goes to the superclass.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        );
    this.layout = (android.widget.LinearLayout) bindings[0];
    this.layout.setTag(null);
    this.agreeView = (android.widget.TextView) bindings[1];
    this.agreeView.setTag(null);
    this.cancelView = (android.widget.TextView) bindings[2];
    this.cancelView.setTag(null);

    setRootTag(root);
    // listeners
    this.agreeClickListener = new ClickListeners(this, 1);
    this.cancelClickListener = new ClickListeners(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags with the full-invalidation bit alone, the bit executeBindings checks
        // before attaching listeners.
        mDirtyFlags = 0x2L;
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
        // Bit 0x1 is recorded and a rebind requested, but executeBindings acts only on 0x2, so a
        // new view model changes no view; clicks pick it up because onClick reads the field
        // directly.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.userAgreementViewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Clearing under the lock keeps bits set during this pass for the next one.
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {

        this.agreeView.setOnClickListener(this.agreeClickListener);
        this.cancelView.setOnClickListener(this.cancelClickListener);
    }
  }
  /**
   * Source 2 (cancelClickListener) calls onAction(2) and source 1 calls onAction(1). Nothing
   * happens without a view model.
   */
  @Override
  public final void onClick(int sourceId, android.view.View view) {
    switch(sourceId) {
      case 2: {
        cn.seldenor.mlogin.viewmodel.dialog.UserAgreementViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onAction(2);
        }
        break;
      }
      case 1: {
        cn.seldenor.mlogin.viewmodel.dialog.UserAgreementViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onAction(1);
        }
        break;
      }
    }
  }
  /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
