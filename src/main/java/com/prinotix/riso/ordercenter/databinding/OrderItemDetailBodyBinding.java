/*
 * Holds typed references to the twelve views of one goods row in order_item_detail_body. Eleven of
 * them can also be reached under a second field name, and both names point at the same view
 * object. A concrete subclass passes the views to the protected constructor once the layout is
 * inflated. Callers get an instance through inflate or bind, which both hand the work to
 * DataBindingUtil. No data variable is held here, so the binding only gives access to views.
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
 * One goods row of the order detail list.
 */
public abstract class OrderItemDetailBodyBinding extends ViewDataBinding {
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
  /**
   * tvGoodsLabel is the only view in the first group that has no second name below.
   */
  @NonNull
  public final android.widget.TextView tvGoodsLabel;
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

  // The order detail screen reads the same views under these names.
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView skuImage;
  @NonNull
  public final android.widget.ImageView presaleTag;
  @NonNull
  public final android.widget.TextView skuName;
  @NonNull
  public final android.widget.TextView specName;
  @NonNull
  public final android.widget.TextView giftTag;
  @NonNull
  public final android.widget.TextView unitPrice;
  @NonNull
  public final android.widget.TextView quantity;
  @NonNull
  public final android.widget.TextView marketPrice;
  /**
   * Holds the same TextView object as tvFall.
   */
  @NonNull
  public final android.widget.TextView marketPriceLayout;
  @NonNull
  public final android.widget.TextView discrepancyPrice;
  @NonNull
  public final android.widget.TextView singleAmount;

  /**
   * Where a view has an alias, its parameter is stored twice. A change made through skuName
   * therefore shows on tvGoodName, because both fields refer to one TextView. _localFieldCount
   * goes to ViewDataBinding as the number of observable slots the subclass may register.
   */
  protected OrderItemDetailBodyBinding(Object _bindingComponent, View _root, int _localFieldCount, com.facebook.drawee.view.SimpleDraweeView imgGoodsPic, android.widget.ImageView imgPresale, android.widget.TextView tvDiscrepancyPice, android.widget.TextView tvFall, android.widget.TextView tvGift, android.widget.TextView tvGoodName, android.widget.TextView tvGoodsLabel, android.widget.TextView tvGoodsNum, android.widget.TextView tvPrice, android.widget.TextView tvPriceAll, android.widget.TextView tvPriginalPice, android.widget.TextView tvSkuSpec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgGoodsPic = imgGoodsPic;
    this.imgPresale = imgPresale;
    this.tvDiscrepancyPice = tvDiscrepancyPice;
    this.tvFall = tvFall;
    this.tvGift = tvGift;
    this.tvGoodName = tvGoodName;
    this.tvGoodsLabel = tvGoodsLabel;
    this.tvGoodsNum = tvGoodsNum;
    this.tvPrice = tvPrice;
    this.tvPriceAll = tvPriceAll;
    this.tvPriginalPice = tvPriginalPice;
    this.tvSkuSpec = tvSkuSpec;
    // Each alias copies the constructor parameter, not the other field, and both fields are final,
    // so each pair stays the same object for the life of the binding.
    this.skuImage = imgGoodsPic;
    this.presaleTag = imgPresale;
    this.skuName = tvGoodName;
    this.specName = tvSkuSpec;
    this.giftTag = tvGift;
    this.unitPrice = tvPrice;
    this.quantity = tvGoodsNum;
    this.marketPrice = tvPriginalPice;
    this.marketPriceLayout = tvFall;
    this.discrepancyPrice = tvDiscrepancyPice;
    this.singleAmount = tvPriceAll;
  }

  @NonNull
  public static OrderItemDetailBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it. DataBindingUtil chooses the concrete binding class from the layout id.
    return DataBindingUtil.inflate(inflater, R.layout.order_item_detail_body, root, attachToRoot);
  }

  @Nullable
  public static OrderItemDetailBodyBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from this layout. DataBindingUtil reuses a
    // binding already attached to the view instead of building a second one.
    return DataBindingUtil.bind(view);
  }
}
