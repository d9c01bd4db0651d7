/*
 * Exposes the status TextView and the Fresco SimpleDraweeView of the order_item_image_view layout,
 * and builds a binding either by inflating that layout or by attaching to a view already inflated
 * from it.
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
 * Views of order_item_image_view.xml that callers use.
 */
public abstract class OrderItemImageViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView goodsState;
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView sdvPic;

  /**
   * The Impl passes 0 for _localFieldCount because nothing in this layout observes data.
   */
  protected OrderItemImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView goodsState, com.facebook.drawee.view.SimpleDraweeView sdvPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsState = goodsState;
    this.sdvPic = sdvPic;
  }

  @NonNull
  public static OrderItemImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.order_item_image_view, root, attachToRoot);
  }

  @NonNull
  public static OrderItemImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root view gets its layout params only when a caller adds it to a
    // container.
    return DataBindingUtil.inflate(inflater, R.layout.order_item_image_view, null, false);
  }

  @Nullable
  public static OrderItemImageViewBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
