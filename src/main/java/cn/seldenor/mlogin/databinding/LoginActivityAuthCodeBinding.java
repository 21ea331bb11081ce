/*
 * Holds only the LoginAuthCodeViewModel of the code screen. setViewModel is left to a subclass,
 * which must store into mViewModel for getViewModel to return it.
 */
package cn.seldenor.mlogin.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.mlogin.viewmodel.LoginAuthCodeViewModel;

/**
 * Base type of the login_activity_auth_code layout: the view model only.
 */
public abstract class LoginActivityAuthCodeBinding extends ViewDataBinding {
  @Bindable
  protected LoginAuthCodeViewModel mViewModel;

  /**
   * No views are kept here; _localFieldCount passes straight to ViewDataBinding.
   */
  protected LoginActivityAuthCodeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable LoginAuthCodeViewModel viewModel);

  @Nullable
  public LoginAuthCodeViewModel getViewModel() {
    return mViewModel;
  }
}
