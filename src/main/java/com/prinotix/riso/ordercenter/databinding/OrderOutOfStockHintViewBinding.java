/*
 * Exposes the closeImage, confirmButton, contentLayout and goodsList views of the
 * order_out_of_stock_hint_view layout and builds a binding by inflating that layout or by
 * attaching to a view inflated from it; no data variables are declared, so anything shown in these
 * views is set by callers.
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
 * Views of order_out_of_stock_hint_view.xml that callers use.
 */
public abstract class OrderOutOfStockHintViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeImage;
  @NonNull
  public final android.widget.Button confirmButton;
  @NonNull
  public final android.widget.LinearLayout contentLayout;
  @NonNull
  public final android.widget.ListView goodsList;

  /**
   * The Impl passes 0 for _localFieldCount and supplies the views in this parameter order, which
   * differs from their slot order.
   */
  protected OrderOutOfStockHintViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView closeImage, android.widget.Button confirmButton, android.widget.LinearLayout contentLayout, android.widget.ListView goodsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.goodsList = goodsList;
  }

  @NonNull
  public static OrderOutOfStockHintViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.order_out_of_stock_hint_view, root, attachToRoot);
  }

  @NonNull
  public static OrderOutOfStockHintViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new view is not attached and gets no container layout params.
    return DataBindingUtil.inflate(inflater, R.layout.order_out_of_stock_hint_view, null, false);
  }

  @Nullable
  public static OrderOutOfStockHintViewBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
