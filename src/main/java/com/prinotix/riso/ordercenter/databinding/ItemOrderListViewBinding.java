/*
 * Exposes the views of one order list item so that calling code can fill and show them directly.
 * The layout declares no variables, so nothing is bound from a model, and every value reaches the
 * screen only through these fields. The subclass maps each id to a slot and passes the views to
 * the constructor, which stores them. Callers obtain instances through inflate or bind.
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
 * Views of item_order_list_view.xml that callers use.
 */
public abstract class ItemOrderListViewBinding extends ViewDataBinding {
  /**
   * Each field is final and is set once from the slot of its id, so a recycled row keeps the same
   * view objects and only their contents change.
   */
  @NonNull
  public final android.widget.Button btnComment;
  @NonNull
  public final android.widget.Button btnPay;
  @NonNull
  public final android.widget.LinearLayout countdownLayout;
  @NonNull
  public final android.widget.LinearLayout deliveryTimeLayout;
  /**
   * orderItemLayout is the view in slot 1, the first id mapped inside the root LinearLayout.
   */
  @NonNull
  public final android.widget.LinearLayout orderItemLayout;
  @NonNull
  public final android.widget.LinearLayout picListLayout;
  @NonNull
  public final android.widget.ImageView presaleTag;
  /**
   * This is a Fresco SimpleDraweeView, which shows an image loaded from a URI set on it rather
   * than a bitmap set directly.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView sdvGoodsPic;
  @NonNull
  public final android.widget.LinearLayout singleGoodsLayout;
  @NonNull
  public final android.widget.TextView tvCountdown;
  @NonNull
  public final android.widget.TextView tvDeliveryTime;
  @NonNull
  public final android.widget.TextView tvEstimateTime;
  @NonNull
  public final android.widget.TextView tvFreight;
  @NonNull
  public final android.widget.TextView tvGoodsState;
  @NonNull
  public final android.widget.TextView tvOrderStatus;
  @NonNull
  public final android.widget.TextView tvPayAmount;
  @NonNull
  public final android.widget.TextView tvQuantity;
  @NonNull
  public final android.widget.TextView tvSkuName;
  @NonNull
  public final android.widget.TextView tvSortCode;
  @NonNull
  public final android.widget.TextView tvStoreName;
  @NonNull
  public final android.widget.TextView tvTradeCode;
  @NonNull
  public final android.widget.TextView tvUnitPrice;

  /**
   * _localFieldCount is 0 here because nothing in the layout is observed. The view arguments
   * arrive in the same order as the fields are declared.
   */
  protected ItemOrderListViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnComment, android.widget.Button btnPay, android.widget.LinearLayout countdownLayout, android.widget.LinearLayout deliveryTimeLayout, android.widget.LinearLayout orderItemLayout, android.widget.LinearLayout picListLayout, android.widget.ImageView presaleTag, com.facebook.drawee.view.SimpleDraweeView sdvGoodsPic, android.widget.LinearLayout singleGoodsLayout, android.widget.TextView tvCountdown, android.widget.TextView tvDeliveryTime, android.widget.TextView tvEstimateTime, android.widget.TextView tvFreight, android.widget.TextView tvGoodsState, android.widget.TextView tvOrderStatus, android.widget.TextView tvPayAmount, android.widget.TextView tvQuantity, android.widget.TextView tvSkuName, android.widget.TextView tvSortCode, android.widget.TextView tvStoreName, android.widget.TextView tvTradeCode, android.widget.TextView tvUnitPrice) {
    // The superclass keeps the root and the binding component, and the view fields are assigned
    // after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComment = btnComment;
    this.btnPay = btnPay;
    this.countdownLayout = countdownLayout;
    this.deliveryTimeLayout = deliveryTimeLayout;
    this.orderItemLayout = orderItemLayout;
    this.picListLayout = picListLayout;
    this.presaleTag = presaleTag;
    this.sdvGoodsPic = sdvGoodsPic;
    this.singleGoodsLayout = singleGoodsLayout;
    this.tvCountdown = tvCountdown;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvEstimateTime = tvEstimateTime;
    this.tvFreight = tvFreight;
    this.tvGoodsState = tvGoodsState;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPayAmount = tvPayAmount;
    this.tvQuantity = tvQuantity;
    this.tvSkuName = tvSkuName;
    this.tvSortCode = tvSortCode;
    this.tvStoreName = tvStoreName;
    this.tvTradeCode = tvTradeCode;
    this.tvUnitPrice = tvUnitPrice;
  }

  @NonNull
  public static ItemOrderListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_order_list_view, root, attachToRoot);
  }

  @NonNull
  public static ItemOrderListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.item_order_list_view, null, false);
  }

  @Nullable
  public static ItemOrderListViewBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
