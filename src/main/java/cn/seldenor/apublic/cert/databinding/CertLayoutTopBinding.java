package cn.seldenor.apublic.cert.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.substitute.cert.viewmodel.SubstituteCertInfomationVModel;

/**
 * Base type of the certificate pages' top bar (cert_layout_top, included by their layouts): the view
 * model of the page that includes it.
 */
public abstract class CertLayoutTopBinding extends ViewDataBinding {
  @Bindable
  protected SubstituteCertInfomationVModel mViewModel;

  protected CertLayoutTopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SubstituteCertInfomationVModel viewModel);

  @Nullable
  public SubstituteCertInfomationVModel getViewModel() {
    return mViewModel;
  }
}
