/*
 * Base type for the order guide page. It holds the page's container and progress bar views and its
 * view model. The subclass supplies the two view references from its binding slots and implements
 * setViewModel.
 */
package com.bellano.module_person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bellano.module_person.ui.guide.OrderGuideViewModel;

/**
 * Base type of the person_order_guide layout: the container the page goes in, its progress bar, and the view model.
 */
public abstract class PersonOrderGuideBinding extends ViewDataBinding {
  /**
   * This is the layout's root, which the subclass passes in from binding slot 0.
   */
  @NonNull
  public final android.widget.LinearLayout llContainer;

  /**
   * The subclass fills this from binding slot 2, the slot assigned to the pb_load_progress id.
   */
  @NonNull
  public final android.widget.ProgressBar pbLoadProgress;

  /**
   * Null until setViewModel is called; getViewModel returns it unchanged.
   */
  @Bindable
  protected OrderGuideViewModel mViewModel;

  protected PersonOrderGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llContainer, android.widget.ProgressBar pbLoadProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.pbLoadProgress = pbLoadProgress;
  }

  public abstract void setViewModel(@Nullable OrderGuideViewModel viewModel);

  @Nullable
  public OrderGuideViewModel getViewModel() {
    return mViewModel;
  }
}
