/*
 * Exposes the dialog top bar's view model through getViewModel, while setViewModel stays abstract,
 * so a concrete subclass must store it in the protected field.
 */
package cn.seldenor.lpublic.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.lpublic.base.BaseViewModel;

/**
 * Base type of the cert_layout_top_dialog layout (a dialog's top bar): the view model only.
 */
public abstract class CertLayoutTopDialogBinding extends ViewDataBinding {
  /**
   * Marked as a bindable property; it is null until a view model is stored.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  protected CertLayoutTopDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }
}
