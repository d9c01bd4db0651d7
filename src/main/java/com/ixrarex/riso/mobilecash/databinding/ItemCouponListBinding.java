/*
 * Holds the views of one coupon row: container, checkbox image, value with its unit, name, price
 * limit, end time and divider. The constructor stores them in parameter order. The binding has no
 * variables, so filling the texts and changing the checkbox image fall to whatever code holds the
 * binding.
 */
package com.ixrarex.riso.mobilecash.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_coupon_list.xml
 */
public abstract class ItemCouponListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView couponValue;

  @NonNull
  public final TextView valueUnit;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final TextView priceLimit;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final View divider;

  protected ItemCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemLayout, ImageView checkbox, TextView couponValue, TextView valueUnit, TextView couponName, TextView priceLimit, TextView endTime, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.checkbox = checkbox;
    this.couponValue = couponValue;
    this.valueUnit = valueUnit;
    this.couponName = couponName;
    this.priceLimit = priceLimit;
    this.endTime = endTime;
    this.divider = divider;
  }
}
