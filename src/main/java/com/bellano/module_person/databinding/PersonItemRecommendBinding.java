/*
 * Base type that exposes the invitation record bound into the item layout. The subclass implements
 * setAdapter, and getAdapter returns whatever was last stored, or null if nothing was.
 */
package com.bellano.module_person.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bellano.module_person.ui.recommend.RecommendVModel;

/**
 * Base type of the person_item_recommend layout: the record (variable adapter).
 */
public abstract class PersonItemRecommendBinding extends ViewDataBinding {
  @Bindable
  protected RecommendVModel.RecommendItem mAdapter;

  /**
   * The local field count comes from the subclass, which passes four.
   */
  protected PersonItemRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAdapter(@Nullable RecommendVModel.RecommendItem adapter);

  @Nullable
  public RecommendVModel.RecommendItem getAdapter() {
    return mAdapter;
  }
}
