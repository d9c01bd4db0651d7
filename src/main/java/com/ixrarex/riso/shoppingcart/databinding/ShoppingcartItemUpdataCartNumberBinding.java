/*
 * Abstract binding for the quantity dialog, exposing the add, reduce, cancel and confirm buttons
 * and the number input as final fields. It declares no variable, so the typed number and the
 * button actions are handled by code that holds this binding.
 */
package com.ixrarex.riso.shoppingcart.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 修改购买数量弹窗.
 */
public abstract class ShoppingcartItemUpdataCartNumberBinding extends ViewDataBinding {

  @NonNull
  public final TextView addButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final EditText numberInput;

  @NonNull
  public final TextView reduceButton;

  /**
   * View arguments follow the field order, and the implementation passes 0 local fields.
   */
  protected ShoppingcartItemUpdataCartNumberBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addButton, TextView cancelButton, TextView confirmButton, EditText numberInput, TextView reduceButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.numberInput = numberInput;
    this.reduceButton = reduceButton;
  }
}
