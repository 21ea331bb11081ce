/*
 * Holds the view model for its subclass, which stores it in setViewModel. getViewModel returns
 * null until that happens. The constructor passes the local field count straight to
 * ViewDataBinding.
 */
package com.bellano.module_person.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bellano.module_person.ui.recommend.RecommendVModel;

/**
 * Base type of the person_fragment_recomm_record layout: the view model only.
 */
public abstract class PersonFragmentRecommRecordBinding extends ViewDataBinding {
  @Bindable
  protected RecommendVModel mViewModel;

  protected PersonFragmentRecommRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable RecommendVModel viewModel);

  @Nullable
  public RecommendVModel getViewModel() {
    return mViewModel;
  }
}
