/*
 * Abstract base for the password-setting layout's binding. It keeps no views, only a bindable
 * LoginPasswordSetViewModel that subclasses assign through setViewModel; getViewModel returns it,
 * or null until set.
 */
package cn.seldenor.mlogin.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.mlogin.viewmodel.LoginPasswordSetViewModel;

/**
 * Base type of the login_activity_password_set layout: the view model only.
 */
public abstract class LoginActivityPasswordSetBinding extends ViewDataBinding {
  @Bindable
  protected LoginPasswordSetViewModel mViewModel;

  /**
   * Hands the framework arguments straight to ViewDataBinding.
   */
  protected LoginActivityPasswordSetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable LoginPasswordSetViewModel viewModel);

  @Nullable
  public LoginPasswordSetViewModel getViewModel() {
    return mViewModel;
  }
}
