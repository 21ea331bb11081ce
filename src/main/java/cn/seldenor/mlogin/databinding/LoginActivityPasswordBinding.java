/*
 * Abstract base for the password layout's binding. It stores no views, only a bindable
 * LoginPasswordViewModel that subclasses assign through setViewModel; getViewModel returns it, or
 * null until set.
 */
package cn.seldenor.mlogin.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.mlogin.viewmodel.LoginPasswordViewModel;

/**
 * Base type of the login_activity_password layout: the view model only.
 */
public abstract class LoginActivityPasswordBinding extends ViewDataBinding {
  @Bindable
  protected LoginPasswordViewModel mViewModel;

  /**
   * Forwards the framework arguments unchanged.
   */
  protected LoginActivityPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable LoginPasswordViewModel viewModel);

  @Nullable
  public LoginPasswordViewModel getViewModel() {
    return mViewModel;
  }
}
