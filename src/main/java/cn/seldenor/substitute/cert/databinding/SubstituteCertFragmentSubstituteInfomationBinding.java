/*
 * Declares the data binding base for the substitute information fragment layout. It keeps the
 * included top bar's binding as layoutTop and holds the bound SubstituteCertInfomationVModel,
 * which concrete subclasses store through setViewModel.
 */
package cn.seldenor.substitute.cert.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.apublic.cert.databinding.CertLayoutTopBinding;
import cn.seldenor.substitute.cert.viewmodel.SubstituteCertInfomationVModel;

/**
 * Base type of the substitute_cert_fragment_substitute_infomation layout: its top bar (the included
 * cert_layout_top) and the view model (variable viewModel).
 */
public abstract class SubstituteCertFragmentSubstituteInfomationBinding extends ViewDataBinding {
  @NonNull
  public final CertLayoutTopBinding layoutTop;

  @Bindable
  protected SubstituteCertInfomationVModel mViewModel;

  protected SubstituteCertFragmentSubstituteInfomationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CertLayoutTopBinding layoutTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTop = layoutTop;
  }

  public abstract void setViewModel(@Nullable SubstituteCertInfomationVModel viewModel);

  @Nullable
  public SubstituteCertInfomationVModel getViewModel() {
    return mViewModel;
  }
}
