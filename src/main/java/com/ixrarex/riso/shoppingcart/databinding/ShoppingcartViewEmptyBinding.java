/*
 * Holds the back button of a layout for binding subclasses; the constructor passes the root and
 * field count to ViewDataBinding and stores the button as given.
 */
package com.ixrarex.riso.shoppingcart.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 空购物车.
 */
public abstract class ShoppingcartViewEmptyBinding extends ViewDataBinding {

  @NonNull
  public final Button btnBack;

  protected ShoppingcartViewEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
  }
}
