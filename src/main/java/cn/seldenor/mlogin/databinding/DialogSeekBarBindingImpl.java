/*
 * Backs dialog_seek_bar with view lookup and dirty-flag bookkeeping only: no expression reads the
 * view model and nothing is observed. The constructor maps the four views, tags the root and
 * invalidates. executeBindings does no view work beyond resetting mDirtyFlags. As a result,
 * hasPendingBindings reports true only between an invalidation and the next execute.
 */
package cn.seldenor.mlogin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.mlogin.R;
import cn.seldenor.mlogin.viewmodel.LoginPasswordViewModel;

import cn.seldenor.lpublic.BR;

public class DialogSeekBarBindingImpl extends DialogSeekBarBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array that mapBindings fills: 1 is the delete
    // icon, 2 the seek bar and 3 the title; slot 0 is the root LinearLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_del, 1);
    sViewsWithIds.put(R.id.sb, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout layout;

  /**
   * Starts as -1L, every bit set, so hasPendingBindings is true before the first executeBindings;
   * the flag mapping at the end names 0x1 viewModel and 0x2 a full invalidation.
   */
  public long mDirtyFlags = -1L;

  public DialogSeekBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public DialogSeekBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: nothing in this layout is registered for observable callbacks, which
    // matches onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.SeekBar) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.layout = (android.widget.LinearLayout) bindings[0];
    this.layout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR, so a full invalidation replaces any bits set before it.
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
    // Only the loginPasswordViewModel id is accepted; any other id returns false, telling the
    // caller the variable does not belong to this layout.
    if (BR.loginPasswordViewModel == variableId) {
      setViewModel((LoginPasswordViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable LoginPasswordViewModel viewModel) {
    // Only stores the reference; no dirty bit is set and no rebind is requested here.
    this.viewModel = viewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flags is the whole update, since no view property here depends on the view
        // model.
        mDirtyFlags = 0;
    }
  }
  /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
