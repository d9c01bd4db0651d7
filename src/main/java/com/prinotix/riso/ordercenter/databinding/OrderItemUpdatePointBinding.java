/*
 * Exposes the numberInput EditText and the cancelButton and okButton Buttons of the
 * order_item_update_point layout, and builds a binding by inflating that layout or by attaching to
 * a view inflated from it; with no data variables, callers read the input and wire the buttons
 * themselves.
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
 * Views of order_item_update_point.xml that callers use.
 */
public abstract class OrderItemUpdatePointBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button cancelButton;
  @NonNull
  public final android.widget.EditText numberInput;
  @NonNull
  public final android.widget.Button okButton;

  /**
   * The Impl passes 0 for _localFieldCount; the views come in cancel, input, ok order, not their
   * slot order.
   */
  protected OrderItemUpdatePointBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button cancelButton, android.widget.EditText numberInput, android.widget.Button okButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.numberInput = numberInput;
    this.okButton = okButton;
  }

  @NonNull
  public static OrderItemUpdatePointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params even when attachToRoot is false.
    return DataBindingUtil.inflate(inflater, R.layout.order_item_update_point, root, attachToRoot);
  }

  @NonNull
  public static OrderItemUpdatePointBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.order_item_update_point, null, false);
  }

  @Nullable
  public static OrderItemUpdatePointBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
