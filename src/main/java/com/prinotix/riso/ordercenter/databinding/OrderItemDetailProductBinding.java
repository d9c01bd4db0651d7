/*
 * Gives typed access to the eleven id-bearing views of order_item_detail_product and builds
 * instances through DataBindingUtil. A concrete subclass maps the inflated views and passes them,
 * in parameter order, to the protected constructor, which only stores them. The two inflate
 * overloads differ only in whether a parent and an attach choice are given, and bind wraps a view
 * that already exists.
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
 * Views of order_item_detail_product.xml that callers use.
 */
public abstract class OrderItemDetailProductBinding extends ViewDataBinding {
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView imgGoodsPic;
  @NonNull
  public final android.widget.ImageView imgPresale;
  @NonNull
  public final android.widget.TextView tvDiscrepancyPice;
  @NonNull
  public final android.widget.TextView tvFall;
  @NonNull
  public final android.widget.TextView tvGift;
  @NonNull
  public final android.widget.TextView tvGoodName;
  @NonNull
  public final android.widget.TextView tvGoodsNum;
  @NonNull
  public final android.widget.TextView tvPrice;
  @NonNull
  public final android.widget.TextView tvPriceAll;
  @NonNull
  public final android.widget.TextView tvPriginalPice;
  @NonNull
  public final android.widget.TextView tvSkuSpec;

  /**
   * The parameters are positional and most share the type TextView. A subclass that passes them in
   * another order would, for example, store the gift TextView in tvGoodName with no compile error.
   */
  protected OrderItemDetailProductBinding(Object _bindingComponent, View _root, int _localFieldCount, com.facebook.drawee.view.SimpleDraweeView imgGoodsPic, android.widget.ImageView imgPresale, android.widget.TextView tvDiscrepancyPice, android.widget.TextView tvFall, android.widget.TextView tvGift, android.widget.TextView tvGoodName, android.widget.TextView tvGoodsNum, android.widget.TextView tvPrice, android.widget.TextView tvPriceAll, android.widget.TextView tvPriginalPice, android.widget.TextView tvSkuSpec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgGoodsPic = imgGoodsPic;
    this.imgPresale = imgPresale;
    this.tvDiscrepancyPice = tvDiscrepancyPice;
    this.tvFall = tvFall;
    this.tvGift = tvGift;
    this.tvGoodName = tvGoodName;
    this.tvGoodsNum = tvGoodsNum;
    this.tvPrice = tvPrice;
    this.tvPriceAll = tvPriceAll;
    this.tvPriginalPice = tvPriginalPice;
    this.tvSkuSpec = tvSkuSpec;
  }

  @NonNull
  public static OrderItemDetailProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.order_item_detail_product, root, attachToRoot);
  }

  @NonNull
  public static OrderItemDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout_width and layout_height are not turned into
    // LayoutParams, so the caller must supply them when adding the view.
    return DataBindingUtil.inflate(inflater, R.layout.order_item_detail_product, null, false);
  }

  @Nullable
  public static OrderItemDetailProductBinding bind(@NonNull View view) {
    // Use this for a view inflated elsewhere, for example by a RecyclerView adapter; the binding
    // is read from or attached to the view itself.
    return DataBindingUtil.bind(view);
  }
}
