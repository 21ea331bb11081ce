/*
 * Holds the login screen's agreement CheckBox and its TextView, both supplied by the subclass
 * constructor. It also holds a bindable LoginMainViewModel that the subclass assigns through
 * setViewModel; getViewModel returns it, or null until one is set.
 */
package cn.seldenor.mlogin.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.mlogin.viewmodel.LoginMainViewModel;

/**
 * Base type of the login_activity_main layout: the agreement box and text, and the view model.
 */
public abstract class LoginActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkboxLoginAgreement;

  @NonNull
  public final TextView tvLoginAgreement;

  @Bindable
  protected LoginMainViewModel mViewModel;

  /**
   * The two views arrive in this parameter order; the implementing subclass picks them from
   * bindings slots 5 and 4.
   */
  protected LoginActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkboxLoginAgreement, TextView tvLoginAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxLoginAgreement = checkboxLoginAgreement;
    this.tvLoginAgreement = tvLoginAgreement;
  }

  public abstract void setViewModel(@Nullable LoginMainViewModel viewModel);

  @Nullable
  public LoginMainViewModel getViewModel() {
    return mViewModel;
  }
}
