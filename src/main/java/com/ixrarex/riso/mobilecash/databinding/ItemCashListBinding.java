/*
 * Declares a product row's views and the ProductBean that the concrete binding shows. Only the
 * name text follows the product; priceQuantity, totalPrice and divider are plain fields that the
 * binding never writes. setProduct is left to the subclass.
 */
package com.ixrarex.riso.mobilecash.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.ixrarex.riso.mobilecash.bean.ProductBean;

/**
 * Views of item_cash_list.xml; the name follows the product.
 */
public abstract class ItemCashListBinding extends ViewDataBinding {
  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView priceQuantity;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final View divider;

  /**
   * Read once per pass by the subclass's executeBindings; null clears the name text.
   */
  protected ProductBean mProduct;

  protected ItemCashListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView productName, TextView priceQuantity, TextView totalPrice, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productName = productName;
    this.priceQuantity = priceQuantity;
    this.totalPrice = totalPrice;
    this.divider = divider;
  }

  public abstract void setProduct(ProductBean product);
}
