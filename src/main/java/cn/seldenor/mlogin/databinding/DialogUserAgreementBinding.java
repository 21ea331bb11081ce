/*
 * Base for the agreement dialog's binding. tvContent is fixed at construction. viewModel is stored
 * by a subclass's setViewModel and read back by getViewModel, which returns null until then.
 */
package cn.seldenor.mlogin.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.mlogin.viewmodel.dialog.UserAgreementViewModel;

/**
 * Base type of the dialog_user_agreement layout: the agreement text and the view model.
 */
public abstract class DialogUserAgreementBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @Bindable
  protected UserAgreementViewModel viewModel;

  protected DialogUserAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  public abstract void setViewModel(@Nullable UserAgreementViewModel viewModel);

  @Nullable
  public UserAgreementViewModel getViewModel() {
    // Returns the stored reference itself, or null if setViewModel was never called.
    return viewModel;
  }
}
