/*
 * Exposes the parcelTitle and waybillNo TextViews of the order_item_parcel layout and builds a
 * binding by inflating that layout, with or without a parent, or by attaching to a view already
 * inflated from it; no data variables are declared, so callers set the texts themselves.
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
 * Views of order_item_parcel.xml that callers use.
 */
public abstract class OrderItemParcelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView parcelTitle;
  @NonNull
  public final android.widget.TextView waybillNo;

  /**
   * The Impl passes 0 for _localFieldCount, as no observable is watched.
   */
  protected OrderItemParcelBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView parcelTitle, android.widget.TextView waybillNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parcelTitle = parcelTitle;
    this.waybillNo = waybillNo;
  }

  @NonNull
  public static OrderItemParcelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.order_item_parcel, root, attachToRoot);
  }

  @NonNull
  public static OrderItemParcelBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.order_item_parcel, null, false);
  }

  @Nullable
  public static OrderItemParcelBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
