/*
 * Declares the header views of the order detail, such as status, hint lines, receiver and delivery
 * time rows, the parcel list and a nested step strip binding, plus an OrderDetailVM variable. The
 * constructor stores fifteen layout fields. It then aliases eight further final fields to some of
 * them, so screen code and layout can use different names for one object. setViewModel is left to
 * a subclass, and getViewModel returns what it stored.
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
 * Header of the order detail: status, the step view, receiver, delivery time and parcels, bound
 * to an OrderDetailVM.
 */
public abstract class OrderItemDetaiHeadBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llyHint;
  @NonNull
  public final android.widget.LinearLayout llyLineDeliveryTime;
  /**
   * This is a binding, not a view. Its own fields, such as pbStep and the three step labels, are
   * reached through it.
   */
  @NonNull
  public final com.prinotix.riso.ordercenter.databinding.OrderDetailStepViewBinding stepView;
  @NonNull
  public final android.widget.LinearLayout llySubscribeDeliveryTime;
  /**
   * The RecyclerView shows nothing until the caller gives it a layout manager and an adapter.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvParcel;
  @NonNull
  public final android.widget.TextView tvDeliveryTime;
  @NonNull
  public final android.widget.TextView tvDeliveryTimeHint;
  @NonNull
  public final android.widget.TextView tvHint1;
  @NonNull
  public final android.widget.TextView tvHint2;
  @NonNull
  public final android.widget.TextView tvOrderStatus;
  @NonNull
  public final android.widget.TextView tvReceiverName;
  /**
   * tvPhone is also reachable as tvCourierPhone and is a different view from tvReceiverPhone.
   */
  @NonNull
  public final android.widget.TextView tvPhone;
  @NonNull
  public final android.widget.TextView tvReceiverAddress;
  @NonNull
  public final android.widget.TextView tvStoreName;
  @NonNull
  public final android.widget.TextView tvReceiverPhone;

  // The order detail screen reads the same views under these names.
  @NonNull
  public final android.widget.LinearLayout llyInfo;
  @NonNull
  public final android.widget.LinearLayout llyDeliveryTime;
  @NonNull
  public final android.widget.LinearLayout llyReceiver;
  @NonNull
  public final android.widget.TextView tvDeliveryTimeTitle;
  @NonNull
  public final android.widget.TextView tvInfoTitle;
  @NonNull
  public final android.widget.TextView tvInfoContent;
  @NonNull
  public final android.widget.TextView tvStatus;
  @NonNull
  public final android.widget.TextView tvCourierPhone;

  /**
   * Only a subclass's setViewModel writes this field, and it stays null until that is called.
   */
  @Bindable
  protected com.prinotix.riso.ordercenter.viewmodel.OrderDetailVM mViewModel;

  /**
   * There are fifteen arguments, one for each layout field. The eight aliases below are filled
   * from these same parameters.
   */
  protected OrderItemDetaiHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llyHint, android.widget.LinearLayout llyLineDeliveryTime, com.prinotix.riso.ordercenter.databinding.OrderDetailStepViewBinding stepView, android.widget.LinearLayout llySubscribeDeliveryTime, androidx.recyclerview.widget.RecyclerView rvParcel, android.widget.TextView tvDeliveryTime, android.widget.TextView tvDeliveryTimeHint, android.widget.TextView tvHint1, android.widget.TextView tvHint2, android.widget.TextView tvOrderStatus, android.widget.TextView tvReceiverName, android.widget.TextView tvPhone, android.widget.TextView tvReceiverAddress, android.widget.TextView tvStoreName, android.widget.TextView tvReceiverPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llyHint = llyHint;
    this.llyLineDeliveryTime = llyLineDeliveryTime;
    this.stepView = stepView;
    this.llySubscribeDeliveryTime = llySubscribeDeliveryTime;
    this.rvParcel = rvParcel;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvDeliveryTimeHint = tvDeliveryTimeHint;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvOrderStatus = tvOrderStatus;
    this.tvReceiverName = tvReceiverName;
    this.tvPhone = tvPhone;
    this.tvReceiverAddress = tvReceiverAddress;
    this.tvStoreName = tvStoreName;
    this.tvReceiverPhone = tvReceiverPhone;
    // llyInfo, tvInfoTitle and tvInfoContent are the hint row and its two hint lines under other
    // names.
    this.llyInfo = llyHint;
    // llyDeliveryTime is llySubscribeDeliveryTime. llyLineDeliveryTime is a different row.
    this.llyDeliveryTime = llySubscribeDeliveryTime;
    // llyReceiver is the same object as llyLineDeliveryTime, so visibility set through either name
    // applies to that one row.
    this.llyReceiver = llyLineDeliveryTime;
    // tvDeliveryTimeTitle is tvDeliveryTimeHint, which is separate from tvDeliveryTime.
    this.tvDeliveryTimeTitle = tvDeliveryTimeHint;
    this.tvInfoTitle = tvHint1;
    this.tvInfoContent = tvHint2;
    // tvStatus and tvOrderStatus hold one view, so text written through either name replaces the
    // other's.
    this.tvStatus = tvOrderStatus;
    this.tvCourierPhone = tvPhone;
  }

  /**
   * This is abstract, so what a call updates depends on the concrete binding created for the
   * layout.
   */
  public abstract void setViewModel(@Nullable com.prinotix.riso.ordercenter.viewmodel.OrderDetailVM viewModel);

  @Nullable
  public com.prinotix.riso.ordercenter.viewmodel.OrderDetailVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OrderItemDetaiHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.order_item_detai_head, root, attachToRoot);
  }

  @Nullable
  public static OrderItemDetaiHeadBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
