/*
 * Declares an abstract binding type whose one piece of state is a bindable ClauseVModel, set by a
 * subclass through setViewModel and read by getViewModel, null until set.
 */
package com.bellano.module_person.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bellano.module_person.ui.setting.clause.ClauseVModel;

/**
 * Base type of the person_fragment_clause layout: the view model only.
 */
public abstract class PersonFragmentClauseBinding extends ViewDataBinding {
  @Bindable
  protected ClauseVModel mViewModel;

  /**
   * Passes its three arguments straight to ViewDataBinding; no views are kept here.
   */
  protected PersonFragmentClauseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ClauseVModel viewModel);

  @Nullable
  public ClauseVModel getViewModel() {
    return mViewModel;
  }
}
