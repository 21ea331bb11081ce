package cn.seldenor.order.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.order.viewmodel.OrderBaseViewModel;

/**
 * Base type of the order screens' top bar (order_layout_top, included by their layouts): the view
 * model whose title it shows.
 */
public abstract class OrderLayoutTopBinding extends ViewDataBinding {
  @Bindable
  protected OrderBaseViewModel mViewModel;

  protected OrderLayoutTopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable OrderBaseViewModel viewModel);

  @Nullable
  public OrderBaseViewModel getViewModel() {
    return mViewModel;
  }
}
