/*
 * Declares the views that the subclass takes from its id-mapped slots, together with the view
 * model field. The subclass constructor passes the views in and implements setViewModel.
 * getViewModel returns whatever was last stored, or null before that.
 */
package com.bellano.module_person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bellano.module_person.ui.recommend.PersonalRecommendVModel;

/**
 * Base type of the person_fragment_recomm layout: the poster and its QR code, and the view model.
 */
public abstract class PersonFragmentRecommBinding extends ViewDataBinding {
  /**
   * Filled from slot 10 of the subclass's bindings array.
   */
  @NonNull
  public final android.view.View viewTopBg;

  @NonNull
  public final android.widget.ImageView ivShareCode;

  @Bindable
  protected PersonalRecommendVModel mViewModel;

  protected PersonFragmentRecommBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View viewTopBg, android.widget.ImageView ivShareCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewTopBg = viewTopBg;
    this.ivShareCode = ivShareCode;
  }

  public abstract void setViewModel(@Nullable PersonalRecommendVModel viewModel);

  @Nullable
  public PersonalRecommendVModel getViewModel() {
    return mViewModel;
  }
}
