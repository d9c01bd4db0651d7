/*
 * Declares the footer views of the order detail, such as amount rows, delivery, invoice, remark
 * and store phone, plus an OrderDetailVM variable. The constructor stores twenty-five views under
 * their layout names. It then points eleven more final fields at some of those same objects, so
 * the two sets of names are aliases of one view each, not copies. setViewModel is left to a
 * subclass, and getViewModel returns whatever that subclass stored.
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
 * Footer of the order detail: amounts, delivery, invoice, remark and the store phone, bound to an
 * OrderDetailVM.
 */
public abstract class OrderItemDetaiFootBinding extends ViewDataBinding {
  /**
   * llyDelivery is the same object as llyShipInfo, so visibility or content set through either
   * name applies to both.
   */
  @NonNull
  public final android.widget.LinearLayout llyDelivery;
  @NonNull
  public final android.widget.LinearLayout llyInvoiceInfo;
  @NonNull
  public final android.widget.LinearLayout llyStoreTel;
  /**
   * rlyCoupon is also reachable as llyCoupon. Despite the lly prefix, that alias is typed
   * RelativeLayout.
   */
  @NonNull
  public final android.widget.RelativeLayout rlyCoupon;
  @NonNull
  public final android.widget.RelativeLayout rlyDiscount;
  @NonNull
  public final android.widget.RelativeLayout rlyEcp;
  @NonNull
  public final android.widget.RelativeLayout rlyFreight;
  @NonNull
  public final android.widget.RelativeLayout rlyLunchBoxFee;
  @NonNull
  public final android.widget.RelativeLayout rlyPoints;
  @NonNull
  public final android.widget.RelativeLayout rlyRemark;
  @NonNull
  public final android.widget.TextView tvCouponAmount;
  @NonNull
  public final android.widget.TextView tvDeliveryAddress;
  @NonNull
  public final android.widget.TextView tvDeliveryType;
  @NonNull
  public final android.widget.TextView tvDiscountAmount;
  @NonNull
  public final android.widget.TextView tvEcpAmount;
  @NonNull
  public final android.widget.TextView tvFreightAmount;
  @NonNull
  public final android.widget.TextView tvInvoiceInfo;
  @NonNull
  public final android.widget.TextView tvLunchBoxFee;
  @NonNull
  public final android.widget.TextView tvOrderNo;
  @NonNull
  public final android.widget.TextView tvPointsAmount;
  @NonNull
  public final android.widget.TextView tvRemark;
  @NonNull
  public final android.widget.TextView tvSendTime;
  @NonNull
  public final android.widget.TextView tvServicePhoneno;
  @NonNull
  public final android.widget.TextView tvStoreTel;
  @NonNull
  public final android.widget.TextView tvTotalPrice;

  // The order detail screen reads the same views under these names.
  @NonNull
  public final android.widget.RelativeLayout llyCoupon;
  @NonNull
  public final android.widget.RelativeLayout llyDiscountCoupon;
  @NonNull
  public final android.widget.RelativeLayout llyEcp;
  @NonNull
  public final android.widget.RelativeLayout llyFreight;
  /**
   * llyInvoice is the one alias here that points at a LinearLayout, llyInvoiceInfo, and so keeps
   * that type.
   */
  @NonNull
  public final android.widget.LinearLayout llyInvoice;
  @NonNull
  public final android.widget.RelativeLayout llyPoint;
  @NonNull
  public final android.widget.LinearLayout llyShipInfo;
  @NonNull
  public final android.widget.RelativeLayout llyMemberComment;
  @NonNull
  public final android.widget.TextView tvMemberComment;
  @NonNull
  public final android.widget.RelativeLayout llyPackingBox;
  @NonNull
  public final android.widget.TextView tvPackingBoxAmount;

  /**
   * Only a subclass's setViewModel writes this field, and it stays null until that is called.
   */
  @Bindable
  protected com.prinotix.riso.ordercenter.viewmodel.OrderDetailVM mViewModel;

  /**
   * There are twenty-five view arguments, one for each layout field. The eleven alias fields get
   * no arguments of their own and are filled from these same parameters.
   */
  protected OrderItemDetaiFootBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llyDelivery, android.widget.LinearLayout llyInvoiceInfo, android.widget.LinearLayout llyStoreTel, android.widget.RelativeLayout rlyCoupon, android.widget.RelativeLayout rlyDiscount, android.widget.RelativeLayout rlyEcp, android.widget.RelativeLayout rlyFreight, android.widget.RelativeLayout rlyLunchBoxFee, android.widget.RelativeLayout rlyPoints, android.widget.RelativeLayout rlyRemark, android.widget.TextView tvCouponAmount, android.widget.TextView tvDeliveryAddress, android.widget.TextView tvDeliveryType, android.widget.TextView tvDiscountAmount, android.widget.TextView tvEcpAmount, android.widget.TextView tvFreightAmount, android.widget.TextView tvInvoiceInfo, android.widget.TextView tvLunchBoxFee, android.widget.TextView tvOrderNo, android.widget.TextView tvPointsAmount, android.widget.TextView tvRemark, android.widget.TextView tvSendTime, android.widget.TextView tvServicePhoneno, android.widget.TextView tvStoreTel, android.widget.TextView tvTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llyDelivery = llyDelivery;
    this.llyInvoiceInfo = llyInvoiceInfo;
    this.llyStoreTel = llyStoreTel;
    this.rlyCoupon = rlyCoupon;
    this.rlyDiscount = rlyDiscount;
    this.rlyEcp = rlyEcp;
    this.rlyFreight = rlyFreight;
    this.rlyLunchBoxFee = rlyLunchBoxFee;
    this.rlyPoints = rlyPoints;
    this.rlyRemark = rlyRemark;
    this.tvCouponAmount = tvCouponAmount;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvDeliveryType = tvDeliveryType;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvEcpAmount = tvEcpAmount;
    this.tvFreightAmount = tvFreightAmount;
    this.tvInvoiceInfo = tvInvoiceInfo;
    this.tvLunchBoxFee = tvLunchBoxFee;
    this.tvOrderNo = tvOrderNo;
    this.tvPointsAmount = tvPointsAmount;
    this.tvRemark = tvRemark;
    this.tvSendTime = tvSendTime;
    this.tvServicePhoneno = tvServicePhoneno;
    this.tvStoreTel = tvStoreTel;
    this.tvTotalPrice = tvTotalPrice;
    // Each alias is assigned straight from a constructor parameter, so it holds the identical
    // view. For example, hiding llyCoupon hides rlyCoupon.
    this.llyCoupon = rlyCoupon;
    this.llyDiscountCoupon = rlyDiscount;
    this.llyEcp = rlyEcp;
    this.llyFreight = rlyFreight;
    this.llyInvoice = llyInvoiceInfo;
    this.llyPoint = rlyPoints;
    // llyShipInfo is the delivery section llyDelivery, not a separate view.
    this.llyShipInfo = llyDelivery;
    this.llyMemberComment = rlyRemark;
    // The remark row and its text double as the member comment, so setting text on tvMemberComment
    // replaces what tvRemark shows.
    this.tvMemberComment = tvRemark;
    // The lunch box fee row and amount are the same views that are read as the packing box row and
    // amount.
    this.llyPackingBox = rlyLunchBoxFee;
    this.tvPackingBoxAmount = tvLunchBoxFee;
  }

  /**
   * This is abstract, so what a call updates depends on the concrete binding created for the
   * layout.
   */
  public abstract void setViewModel(@Nullable com.prinotix.riso.ordercenter.viewmodel.OrderDetailVM viewModel);

  /**
   * Returns the last model stored by setViewModel, or null if none was stored.
   */
  @Nullable
  public com.prinotix.riso.ordercenter.viewmodel.OrderDetailVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OrderItemDetaiFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.order_item_detai_foot, root, attachToRoot);
  }

  @Nullable
  public static OrderItemDetaiFootBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
