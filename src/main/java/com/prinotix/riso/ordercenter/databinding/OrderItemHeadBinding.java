/*
 * Gives typed access to thirty-two views of order_item_head, among them four CheckBoxes, an
 * EditText and a RecyclerView, and holds one bindable OrderAffirmVM variable. The protected
 * constructor stores the views a concrete subclass passes in, in parameter order. The view model
 * goes in through the subclass's setViewModel and comes back from getViewModel. inflate and bind
 * create or attach the binding through DataBindingUtil. This class sets no listeners and no text
 * on the views; reading or changing them is left to the caller.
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
 * Views of order_item_head.xml that callers use, and its variables.
 */
public abstract class OrderItemHeadBinding extends ViewDataBinding {
  /**
   * The four CheckBoxes are separate fields with no group between them here, so any mutual
   * exclusion among them has to be kept by the code that sets them.
   */
  @NonNull
  public final android.widget.CheckBox cbEcp;
  @NonNull
  public final android.widget.CheckBox cbPayOffline;
  @NonNull
  public final android.widget.CheckBox cbPayOnline;
  @NonNull
  public final android.widget.CheckBox cbPoints;
  /**
   * etPoints is an EditText, so its content can change by typing; getText returns the current
   * text, which may be empty.
   */
  @NonNull
  public final android.widget.EditText etPoints;
  /**
   * The ll fields are LinearLayouts and the rl fields below are RelativeLayouts. A caller that
   * casts them or builds LayoutParams for a child must use the matching type.
   */
  @NonNull
  public final android.widget.LinearLayout llDeliveryTime;
  @NonNull
  public final android.widget.LinearLayout llDisplayMessage;
  @NonNull
  public final android.widget.LinearLayout llEcp;
  @NonNull
  public final android.widget.LinearLayout llPoints;
  @NonNull
  public final android.widget.LinearLayout llPointsMoney;
  @NonNull
  public final android.widget.LinearLayout llPresale;
  @NonNull
  public final android.widget.LinearLayout llRebates;
  @NonNull
  public final android.widget.LinearLayout llReceiver;
  @NonNull
  public final android.widget.RelativeLayout rlAddress;
  @NonNull
  public final android.widget.RelativeLayout rlContact;
  @NonNull
  public final android.widget.RelativeLayout rlCoupon;
  @NonNull
  public final android.widget.RelativeLayout rlDeliveryTime;
  /**
   * This class sets no adapter on rvParcel, so it shows rows only once an adapter is attached
   * elsewhere.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvParcel;
  @NonNull
  public final android.widget.TextView tvAddress;
  @NonNull
  public final android.widget.TextView tvChooseAddress;
  @NonNull
  public final android.widget.TextView tvContact;
  @NonNull
  public final android.widget.TextView tvCoupon;
  @NonNull
  public final android.widget.TextView tvCouponCount;
  @NonNull
  public final android.widget.TextView tvDeliveryTime;
  @NonNull
  public final android.widget.TextView tvEcpHint;
  @NonNull
  public final android.widget.TextView tvEcpMoney;
  @NonNull
  public final android.widget.TextView tvLocation;
  @NonNull
  public final android.widget.TextView tvPointsHint;
  @NonNull
  public final android.widget.TextView tvPointsMoney;
  @NonNull
  public final android.widget.TextView tvPresaleDay;
  @NonNull
  public final android.widget.TextView tvReceiverName;
  @NonNull
  public final android.widget.TextView tvReceiverPhone;

  @Bindable
  protected com.prinotix.riso.ordercenter.viewmodel.OrderAffirmVM mViewModel;

  /**
   * Thirty-two view parameters follow the three base ones. They are positional and most share the
   * type TextView, so a subclass that passes two of them in swapped order still compiles but fills
   * the wrong fields.
   */
  protected OrderItemHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox cbEcp, android.widget.CheckBox cbPayOffline, android.widget.CheckBox cbPayOnline, android.widget.CheckBox cbPoints, android.widget.EditText etPoints, android.widget.LinearLayout llDeliveryTime, android.widget.LinearLayout llDisplayMessage, android.widget.LinearLayout llEcp, android.widget.LinearLayout llPoints, android.widget.LinearLayout llPointsMoney, android.widget.LinearLayout llPresale, android.widget.LinearLayout llRebates, android.widget.LinearLayout llReceiver, android.widget.RelativeLayout rlAddress, android.widget.RelativeLayout rlContact, android.widget.RelativeLayout rlCoupon, android.widget.RelativeLayout rlDeliveryTime, androidx.recyclerview.widget.RecyclerView rvParcel, android.widget.TextView tvAddress, android.widget.TextView tvChooseAddress, android.widget.TextView tvContact, android.widget.TextView tvCoupon, android.widget.TextView tvCouponCount, android.widget.TextView tvDeliveryTime, android.widget.TextView tvEcpHint, android.widget.TextView tvEcpMoney, android.widget.TextView tvLocation, android.widget.TextView tvPointsHint, android.widget.TextView tvPointsMoney, android.widget.TextView tvPresaleDay, android.widget.TextView tvReceiverName, android.widget.TextView tvReceiverPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbEcp = cbEcp;
    this.cbPayOffline = cbPayOffline;
    this.cbPayOnline = cbPayOnline;
    this.cbPoints = cbPoints;
    this.etPoints = etPoints;
    this.llDeliveryTime = llDeliveryTime;
    this.llDisplayMessage = llDisplayMessage;
    this.llEcp = llEcp;
    this.llPoints = llPoints;
    this.llPointsMoney = llPointsMoney;
    this.llPresale = llPresale;
    this.llRebates = llRebates;
    this.llReceiver = llReceiver;
    this.rlAddress = rlAddress;
    this.rlContact = rlContact;
    this.rlCoupon = rlCoupon;
    this.rlDeliveryTime = rlDeliveryTime;
    this.rvParcel = rvParcel;
    this.tvAddress = tvAddress;
    this.tvChooseAddress = tvChooseAddress;
    this.tvContact = tvContact;
    this.tvCoupon = tvCoupon;
    this.tvCouponCount = tvCouponCount;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvEcpHint = tvEcpHint;
    this.tvEcpMoney = tvEcpMoney;
    this.tvLocation = tvLocation;
    this.tvPointsHint = tvPointsHint;
    this.tvPointsMoney = tvPointsMoney;
    this.tvPresaleDay = tvPresaleDay;
    this.tvReceiverName = tvReceiverName;
    this.tvReceiverPhone = tvReceiverPhone;
  }

  /**
   * Implemented by a concrete subclass, which must store the value in mViewModel for getViewModel
   * to return it.
   */
  public abstract void setViewModel(@Nullable com.prinotix.riso.ordercenter.viewmodel.OrderAffirmVM viewModel);

  @Nullable
  public com.prinotix.riso.ordercenter.viewmodel.OrderAffirmVM getViewModel() {
    // Returns whatever setViewModel last stored, or null before the first call.
    return mViewModel;
  }

  @NonNull
  public static OrderItemHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root at once; with false, root only
    // supplies layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.order_item_head, root, attachToRoot);
  }

  @NonNull
  public static OrderItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attach, so XML layout parameters on the root are not
    // applied.
    return DataBindingUtil.inflate(inflater, R.layout.order_item_head, null, false);
  }

  @Nullable
  public static OrderItemHeadBinding bind(@NonNull View view) {
    // Reuses a binding already attached to the view rather than building a second one.
    return DataBindingUtil.bind(view);
  }
}
