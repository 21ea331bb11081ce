/*
 * Abstract base for the simple-password layout's binding. It has no views of its own, only a
 * bindable LoginPasswordSimpleViewModel that subclasses must assign through setViewModel;
 * getViewModel returns it, or null before assignment.
 */
package cn.seldenor.mlogin.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.mlogin.viewmodel.LoginPasswordSimpleViewModel;

/**
 * Base type of the login_activity_simple_password layout: the view model only.
 */
public abstract class LoginActivitySimplePasswordBinding extends ViewDataBinding {
  @Bindable
  protected LoginPasswordSimpleViewModel mViewModel;

  /**
   * Passes the framework arguments to ViewDataBinding without change.
   */
  protected LoginActivitySimplePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable LoginPasswordSimpleViewModel viewModel);

  @Nullable
  public LoginPasswordSimpleViewModel getViewModel() {
    return mViewModel;
  }
}
