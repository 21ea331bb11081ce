/*
 * Binds the user agreement dialog layout to a UserAgreementViewModel. The view model's
 * agreementTitle text is shown in tvContent, and clicks on the agree and cancel views are
 * forwarded to its onAction. Setters and field callbacks only set bits in mDirtyFlags and ask for
 * a rebind; executeBindings later takes and clears those bits under the object lock and updates
 * only what they cover. The title ObservableField is registered as local field 0, so its changes
 * come back through onFieldChange and onTextChanged. Both click listeners route through the single
 * ClickHandler onClick method.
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

public class DialogUserAgreementBindingImpl extends DialogUserAgreementBinding implements ClickListeners.ClickHandler {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No id map is needed here: every view this class holds is placed by mapBindings into slots 0
    // to 3 of the bindings array.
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
   * Created once in the constructor with source ids 1 and 2, and set on the views by
   * executeBindings whenever the full-invalidation bit 0x4 is present.
   */
  @Nullable
  public final android.view.View.OnClickListener agreeClickListener;
  @Nullable
  public final android.view.View.OnClickListener cancelClickListener;

  /**
   * Starts with every bit set so the first executeBindings runs every branch, reading the title
   * and attaching both listeners.
   */
  public long mDirtyFlags = -1L;

  public DialogUserAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public DialogUserAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, the agreementTitle ObservableField registered as id 0 in executeBindings;
    // slot 1 of the bindings array becomes tvContent.
    super(bindingComponent, root, 1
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
        mDirtyFlags = 0x4L;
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
        // Bit 0x2 makes the next executeBindings re-read agreementTitle from the new view model,
        // registering a null field when the view model is null.
        mDirtyFlags |= 0x2L;
    }
    // Notifies observers of this binding that the bindable view model changed, then schedules the
    // rebind that applies bit 0x2.
    notifyPropertyChanged(BR.userAgreementViewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onTextChanged((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
    }
    return false;
  }
  /**
   * Only BR.all marks the title dirty with 0x1; any other property id returns false and is not
   * treated as a change.
   */
  private boolean onTextChanged(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelAgreementTitle, int fieldId) {
    switch (fieldId) {
      case BR.all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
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
        // Copying and zeroing under the same lock as the setters means bits set while this pass
        // runs survive for the next one instead of being lost.
        mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.CharSequence> viewModelAgreementTitle = null;
    java.lang.CharSequence viewModelAgreementTitleGet = null;
    cn.seldenor.mlogin.viewmodel.dialog.UserAgreementViewModel viewModel = this.viewModel;

    // 0x7 covers the title, the view model and a full invalidation, so any of them re-reads the
    // title; for example a new view model sets 0x2, and 0x2 & 0x7 is nonzero.
    if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {
                // read viewModel.agreementTitle
                viewModelAgreementTitle = viewModel.getAgreementTitle();
            }
            // Re-registering on every pass moves the change listener to the current field, or
            // drops it when the field is null.
            updateRegistration(0, viewModelAgreementTitle);


            if (viewModelAgreementTitle != null) {
                // read viewModel.agreementTitle.get()
                viewModelAgreementTitleGet = viewModelAgreementTitle.get();
            }
    }
    // Listeners are reattached only on a full invalidation; a view model change alone (0x2) leaves
    // them in place, since onClick reads this.viewModel at click time.
    if ((dirtyFlags & 0x4L) != 0) {

        this.agreeView.setOnClickListener(this.agreeClickListener);
        this.cancelView.setOnClickListener(this.cancelClickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // A null view model or a null field leaves viewModelAgreementTitleGet null, so tvContent
        // is given null text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewModelAgreementTitleGet);
    }
  }
  /**
   * sourceId matches the constructor ids: 2 for cancelClickListener, 1 for agreeClickListener. A
   * click with no view model is ignored.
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
        flag 0 (0x1L): viewModel.agreementTitle
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
