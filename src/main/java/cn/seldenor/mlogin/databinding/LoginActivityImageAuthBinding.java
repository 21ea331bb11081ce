/*
 * Declares the image-auth layout's binding base. It keeps a non-null TextView, handed in by the
 * subclass constructor, and a bindable view model slot. Subclasses fill that slot through
 * setViewModel, and getViewModel reads it back.
 */
package cn.seldenor.mlogin.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.mlogin.viewmodel.LoginBaseViewModel;

/**
 * Base type of the login_activity_image_auth layout: the button that starts the verification, and the view model.
 */
public abstract class LoginActivityImageAuthBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvVerify;

  @Bindable
  protected LoginBaseViewModel mViewModel;

  /**
   * Passes the framework arguments up unchanged and keeps the supplied view; the subclass decides
   * which bindings slot it comes from.
   */
  protected LoginActivityImageAuthBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvVerify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvVerify = tvVerify;
  }

  public abstract void setViewModel(@Nullable LoginBaseViewModel viewModel);

  @Nullable
  public LoginBaseViewModel getViewModel() {
    return mViewModel;
  }
}
