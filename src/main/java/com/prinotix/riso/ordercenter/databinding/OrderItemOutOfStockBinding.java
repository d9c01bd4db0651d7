/*
 * Exposes the checkBox of the order_item_out_of_stock layout and holds the OrderOutOfStockItemBean
 * shown in it; setItem is left to the Impl, which writes the bean's name and selection into the
 * checkbox.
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
 * Views of order_item_out_of_stock.xml that callers use, and its variables.
 */
public abstract class OrderItemOutOfStockBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkBox;

  @Bindable
  protected com.prinotix.riso.ordercenter.bean.OrderOutOfStockItemBean mItem;

  protected OrderItemOutOfStockBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }

  /**
   * Implementations store the bean, raise its dirty bit and schedule a rebind; a null bean leaves
   * the checkbox as last bound.
   */
  public abstract void setItem(@Nullable com.prinotix.riso.ordercenter.bean.OrderOutOfStockItemBean item);

  @Nullable
  public com.prinotix.riso.ordercenter.bean.OrderOutOfStockItemBean getItem() {
    return mItem;
  }

  @NonNull
  public static OrderItemOutOfStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.order_item_out_of_stock, root, attachToRoot);
  }

  @NonNull
  public static OrderItemOutOfStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the new view.
    return DataBindingUtil.inflate(inflater, R.layout.order_item_out_of_stock, null, false);
  }

  @Nullable
  public static OrderItemOutOfStockBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
