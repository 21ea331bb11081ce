/*
 * Declares an abstract data-binding type holding two final EditText references, handed in by the
 * subclass constructor, and a bindable CancellationVModel that a subclass assigns through
 * setViewModel and getViewModel reads back.
 */
package com.bellano.module_person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bellano.module_person.ui.setting.cancellation.CancellationVModel;

/**
 * Base type of the person_fragment_cancellation layout: the feedback's title and content, and the view model.
 */
public abstract class PersonFragmentCancellationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etFeedbackTitle;

  @NonNull
  public final android.widget.EditText etFeedbackContent;

  @Bindable
  protected CancellationVModel mViewModel;

  /**
   * The two edit boxes arrive title first, then content, and are fixed for the binding's life.
   */
  protected PersonFragmentCancellationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etFeedbackTitle, android.widget.EditText etFeedbackContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFeedbackTitle = etFeedbackTitle;
    this.etFeedbackContent = etFeedbackContent;
  }

  public abstract void setViewModel(@Nullable CancellationVModel viewModel);

  @Nullable
  public CancellationVModel getViewModel() {
    return mViewModel;
  }
}
