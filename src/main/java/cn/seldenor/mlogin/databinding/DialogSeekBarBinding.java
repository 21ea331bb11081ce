/*
 * Declares the typed handle for the dialog_seek_bar layout. It holds the delete image, seek bar
 * and title views, plus a bindable LoginPasswordViewModel slot whose setter a subclass supplies.
 * Every inflate or bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.dialog_seek_bar and casts the result to this type. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package cn.seldenor.mlogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.mlogin.R;
import cn.seldenor.mlogin.viewmodel.LoginPasswordViewModel;

public abstract class DialogSeekBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  public LoginPasswordViewModel viewModel;

  /**
   * The local field count goes to the base class, which uses it for observable-field
   * registrations; the view references arrive already cast and are final for the binding's life.
   */
  public DialogSeekBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDel, SeekBar seekBar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDel = ivDel;
    this.seekBar = seekBar;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable LoginPasswordViewModel viewModel);

  @Nullable
  public LoginPasswordViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static DialogSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated dialog view is added to root; with false, root only
    // lends layout parameters and the view stays detached.
    return (DialogSeekBarBinding) ViewDataBinding.<DialogSeekBarBinding>inflateInternal(inflater, R.layout.dialog_seek_bar, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root view is detached
    // and gets no layout parameters from a container.
    return (DialogSeekBarBinding) ViewDataBinding.<DialogSeekBarBinding>inflateInternal(inflater, R.layout.dialog_seek_bar, null, false, component);
  }

  public static DialogSeekBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSeekBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view that already exists instead of inflating a new one; the cast assumes the
    // returned binding is a DialogSeekBarBinding.
    return (DialogSeekBarBinding)bind(component, view, R.layout.dialog_seek_bar);
  }
}
