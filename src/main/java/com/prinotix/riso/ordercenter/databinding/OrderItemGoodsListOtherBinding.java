/*
 * Binding type for order_item_goods_list_other, which exposes no id-bearing views or variables and
 * so holds only the root view through ViewDataBinding. inflate and bind create or attach it
 * through DataBindingUtil.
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
 * Views of order_item_goods_list_other.xml that callers use.
 */
public abstract class OrderItemGoodsListOtherBinding extends ViewDataBinding {

  protected OrderItemGoodsListOtherBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static OrderItemGoodsListOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.order_item_goods_list_other, root, attachToRoot);
  }

  @NonNull
  public static OrderItemGoodsListOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not applied.
    return DataBindingUtil.inflate(inflater, R.layout.order_item_goods_list_other, null, false);
  }

  @Nullable
  public static OrderItemGoodsListOtherBinding bind(@NonNull View view) {
    // Returns the binding already on the view when one exists.
    return DataBindingUtil.bind(view);
  }
}
