/*
 * Describes one bill-detail row: two final text views fixed at construction and a PriceDetail
 * value. getPriceDetail reads priceDetail, which stays null until a subclass stores one through
 * setPriceDetail.
 */
package cn.seldenor.lpublic.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.lpublic.data.entry.data.specially.PriceDetail;

/**
 * Base type for the specially_billdetail_item layout: its title and price views and the bound
 * PriceDetail.
 */
public abstract class SpeciallyBilldetailItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected PriceDetail priceDetail;

  /**
   * _localFieldCount is passed up unchanged; the calling subclass decides how many observables it
   * tracks.
   */
  protected SpeciallyBilldetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView priceView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceView = priceView;
    this.titleView = titleView;
  }

  @Nullable
  public PriceDetail getPriceDetail() {
    return priceDetail;
  }

  public abstract void setPriceDetail(@Nullable PriceDetail priceDetail);
}
