/*
 * Declares the dial view that the subclass takes from its id-mapped slot, together with the view
 * model field. The subclass implements setViewModel. getViewModel returns the last stored value,
 * or null before the first set.
 */
package com.bellano.module_person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bellano.module_person.ui.servicepoints.PersonalServicePointVModel;

/**
 * Base type of the person_fragment_servicepoints layout: the dial, and the view model.
 */
public abstract class PersonFragmentServicepointsBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the subclass's bindings array, which sViewsWithIds maps from
   * R.id.dashboard_view.
   */
  @NonNull
  public final com.bellano.module_person.widget.DashboardView dashboardView;

  @Bindable
  protected PersonalServicePointVModel mViewModel;

  protected PersonFragmentServicepointsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.bellano.module_person.widget.DashboardView dashboardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardView = dashboardView;
  }

  public abstract void setViewModel(@Nullable PersonalServicePointVModel viewModel);

  @Nullable
  public PersonalServicePointVModel getViewModel() {
    return mViewModel;
  }
}
