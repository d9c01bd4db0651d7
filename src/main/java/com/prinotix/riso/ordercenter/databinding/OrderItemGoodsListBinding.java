/*
 * Gives typed access to eight views of order_item_goods_list and creates instances through
 * DataBindingUtil. The protected constructor only stores the views a concrete subclass passes in.
 * There is no bindable variable, so callers fill the views directly.
 */
package com.prinotix.riso.ordercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.ordercenter.R;

/**
 * Views of order_item_goods_list.xml that callers use.
 */
public abstract class OrderItemGoodsListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView backwardTag;
  @NonNull
  public final android.widget.TextView giftTag;
  /**
   * nonGiftTag is typed LinearLayout, so it has no setText.
   */
  @NonNull
  public final android.widget.LinearLayout nonGiftTag;
  /**
   * The only image view here is a Fresco SimpleDraweeView, so pictures are loaded through its
   * setImageURI rather than as ImageView bitmaps.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView productImage;
  @NonNull
  public final android.widget.TextView productName;
  @NonNull
  public final android.widget.TextView quantity;
  @NonNull
  public final android.widget.TextView remarkAttributes;
  @NonNull
  public final android.widget.TextView unitPrice;

  /**
   * Parameters are in field-name order, and the subclass's positional call must match it.
   */
  protected OrderItemGoodsListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView backwardTag, android.widget.TextView giftTag, android.widget.LinearLayout nonGiftTag, com.facebook.drawee.view.SimpleDraweeView productImage, android.widget.TextView productName, android.widget.TextView quantity, android.widget.TextView remarkAttributes, android.widget.TextView unitPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backwardTag = backwardTag;
    this.giftTag = giftTag;
    this.nonGiftTag = nonGiftTag;
    this.productImage = productImage;
    this.productName = productName;
    this.quantity = quantity;
    this.remarkAttributes = remarkAttributes;
    this.unitPrice = unitPrice;
  }

  @NonNull
  public static OrderItemGoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.order_item_goods_list, root, attachToRoot);
  }

  @NonNull
  public static OrderItemGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are ignored until the caller adds
    // the view with its own.
    return DataBindingUtil.inflate(inflater, R.layout.order_item_goods_list, null, false);
  }

  @Nullable
  public static OrderItemGoodsListBinding bind(@NonNull View view) {
    // Reuses a binding already attached to the view, if there is one.
    return DataBindingUtil.bind(view);
  }
}
