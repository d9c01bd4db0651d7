/*
 * Gives typed access to thirteen views of order_item_foot and holds one bindable variable, an
 * OrderAffirmVM, which the concrete subclass reads when it rebinds. The protected constructor
 * stores the views once. The view model is stored by the subclass's setViewModel and read back
 * through getViewModel. inflate and bind create or attach the binding through DataBindingUtil.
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
 * Views of order_item_foot.xml that callers use, and its variables.
 */
public abstract class OrderItemFootBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etRemark;
  @NonNull
  public final android.widget.LinearLayout llCouponAmount;
  @NonNull
  public final android.widget.LinearLayout llEcpAmount;
  @NonNull
  public final android.widget.LinearLayout llLunchBox;
  @NonNull
  public final android.widget.LinearLayout llOnlinePayInfo;
  @NonNull
  public final android.widget.LinearLayout llPointsAmount;
  @NonNull
  public final android.widget.LinearLayout llPromotion;
  /**
   * rlInvoice is typed RelativeLayout, while rlInvoiceContainer below is typed LinearLayout; code
   * that casts either or builds LayoutParams for their children must use the declared type.
   */
  @NonNull
  public final android.widget.RelativeLayout rlInvoice;
  @NonNull
  public final android.widget.LinearLayout rlInvoiceContainer;
  @NonNull
  public final android.widget.TextView tvFreight;
  @NonNull
  public final android.widget.TextView tvInvoice;
  @NonNull
  public final android.widget.TextView tvLunchBoxAmount;
  @NonNull
  public final android.widget.TextView tvPrice;

  @Bindable
  protected com.prinotix.riso.ordercenter.viewmodel.OrderAffirmVM mViewModel;

  protected OrderItemFootBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etRemark, android.widget.LinearLayout llCouponAmount, android.widget.LinearLayout llEcpAmount, android.widget.LinearLayout llLunchBox, android.widget.LinearLayout llOnlinePayInfo, android.widget.LinearLayout llPointsAmount, android.widget.LinearLayout llPromotion, android.widget.RelativeLayout rlInvoice, android.widget.LinearLayout rlInvoiceContainer, android.widget.TextView tvFreight, android.widget.TextView tvInvoice, android.widget.TextView tvLunchBoxAmount, android.widget.TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRemark = etRemark;
    this.llCouponAmount = llCouponAmount;
    this.llEcpAmount = llEcpAmount;
    this.llLunchBox = llLunchBox;
    this.llOnlinePayInfo = llOnlinePayInfo;
    this.llPointsAmount = llPointsAmount;
    this.llPromotion = llPromotion;
    this.rlInvoice = rlInvoice;
    this.rlInvoiceContainer = rlInvoiceContainer;
    this.tvFreight = tvFreight;
    this.tvInvoice = tvInvoice;
    this.tvLunchBoxAmount = tvLunchBoxAmount;
    this.tvPrice = tvPrice;
  }

  /**
   * OrderItemFootBindingImpl stores the model, marks its bit dirty and schedules a rebind. Passing
   * null makes tvPrice and tvFreight show empty text.
   */
  public abstract void setViewModel(@Nullable com.prinotix.riso.ordercenter.viewmodel.OrderAffirmVM viewModel);

  @Nullable
  public com.prinotix.riso.ordercenter.viewmodel.OrderAffirmVM getViewModel() {
    // Returns the last model given to setViewModel, or null if none was given yet.
    return mViewModel;
  }

  @NonNull
  public static OrderItemFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added.
    return DataBindingUtil.inflate(inflater, R.layout.order_item_foot, root, attachToRoot);
  }

  @NonNull
  public static OrderItemFootBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root's XML layout
    // parameters are dropped.
    return DataBindingUtil.inflate(inflater, R.layout.order_item_foot, null, false);
  }

  @Nullable
  public static OrderItemFootBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
