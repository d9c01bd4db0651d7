/*
 * Holds the views of the foods list layout that have ids: the cart button and its count text, the
 * RecyclerView, the SwipeRefreshLayout and the title text. Each is final and assigned once by the
 * subclass constructor from the views it maps.
 */
package com.ixrarex.riso.food.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 食品分类列表页.
 */
public abstract class FoodsListBinding extends ViewDataBinding {

  @NonNull
  public final View cartButton;

  @NonNull
  public final TextView cartNumText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The subclass passes 0 as _localFieldCount, so no observable fields are tracked.
   */
  protected FoodsListBinding(Object _bindingComponent, View _root, int _localFieldCount, View cartButton, TextView cartNumText, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartButton = cartButton;
    this.cartNumText = cartNumText;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleText = titleText;
  }
}
