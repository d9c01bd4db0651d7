/*
 * Abstract binding for the promotion title row that exposes its four text views as final fields.
 * It declares no bindable variable, so code holding it fills the views directly.
 */
package com.ixrarex.riso.shoppingcart.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 促销活动标题行.
 */
public abstract class ShoppingcartItemDiscountBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvMatch;

  @NonNull
  public final TextView tvToBuy;

  @NonNull
  public final TextView tvType;

  /**
   * View arguments follow the field order, and the implementation passes 0 local fields.
   */
  protected ShoppingcartItemDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDiscount, TextView tvMatch, TextView tvToBuy, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDiscount = tvDiscount;
    this.tvMatch = tvMatch;
    this.tvToBuy = tvToBuy;
    this.tvType = tvType;
  }
}
