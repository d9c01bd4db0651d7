/*
 * Gives typed, final access to the six views of a goods list layout: cart icon, goods ListView,
 * refresh layout, tag RecyclerView, cart count and title. A subclass finds the views and passes
 * them to the protected constructor. That constructor forwards the root and field count to
 * ViewDataBinding and then stores each view unchanged, so the parameter order must match the
 * subclass's casts.
 */
package com.ixrarex.riso.supermarket.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.prinotix.riso.common.view.RefreshLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 超市商品列表/搜索结果.
 */
public abstract class ActivitySupermarketGoodsListBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imgShoppingcart;

  @NonNull
  public final ListView lvGoodsList;

  @NonNull
  public final RefreshLayout rlyRefresh;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final TextView tvCartNum;

  @NonNull
  public final TextView tvTitle;

  protected ActivitySupermarketGoodsListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgShoppingcart, ListView lvGoodsList, RefreshLayout rlyRefresh, RecyclerView tagList, TextView tvCartNum, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgShoppingcart = imgShoppingcart;
    this.lvGoodsList = lvGoodsList;
    this.rlyRefresh = rlyRefresh;
    this.tagList = tagList;
    this.tvCartNum = tvCartNum;
    this.tvTitle = tvTitle;
  }
}
