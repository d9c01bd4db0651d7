/*
 * Holds the food category page's views that have ids: the category ListView, the
 * SwipeRefreshLayout and the search area. Each is assigned once by the subclass constructor.
 */
package com.ixrarex.riso.food.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 餐饮类别页.
 */
public abstract class FragmentFoodBinding extends ViewDataBinding {

  @NonNull
  public final ListView foodsTypeListView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View searchLayout;

  protected FragmentFoodBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView foodsTypeListView, SwipeRefreshLayout refreshLayout, View searchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foodsTypeListView = foodsTypeListView;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
  }
}
