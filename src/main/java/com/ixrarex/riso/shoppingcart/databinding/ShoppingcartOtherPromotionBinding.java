/*
 * Abstract binding for one promotion line under a product row, exposing the gift, go-buy, content
 * and name text views as final fields. It declares no variable, so all four views are filled by
 * code holding the binding.
 */
package com.ixrarex.riso.shoppingcart.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 商品行下的一条促销.
 */
public abstract class ShoppingcartOtherPromotionBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvGoBuy;

  @NonNull
  public final TextView tvPromotionContent;

  @NonNull
  public final TextView tvPromotionName;

  /**
   * View arguments follow the field order after the local field count.
   */
  protected ShoppingcartOtherPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvGift, TextView tvGoBuy, TextView tvPromotionContent, TextView tvPromotionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGift = tvGift;
    this.tvGoBuy = tvGoBuy;
    this.tvPromotionContent = tvPromotionContent;
    this.tvPromotionName = tvPromotionName;
  }
}
