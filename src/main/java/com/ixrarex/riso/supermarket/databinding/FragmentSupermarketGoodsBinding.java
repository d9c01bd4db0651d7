/*
 * Exposes a SmartRefreshLayout and a RecyclerView as final fields; the protected constructor
 * forwards the root and field count to ViewDataBinding and stores both views, in that order, as
 * the subclass passes them.
 */
package com.ixrarex.riso.supermarket.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 一个分类的商品.
 */
public abstract class FragmentSupermarketGoodsBinding extends ViewDataBinding {

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final RecyclerView rvGoodsList;

  protected FragmentSupermarketGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout swipeLayout, RecyclerView rvGoodsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeLayout = swipeLayout;
    this.rvGoodsList = rvGoodsList;
  }
}
