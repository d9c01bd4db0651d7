/*
 * Exposes six views of a tag-and-pager layout as final public fields: back button, cart icon, tag
 * RecyclerView, cart count, title and ViewPager. A subclass locates the views and passes them to
 * the protected constructor in this parameter order. That constructor forwards the root and field
 * count to ViewDataBinding and stores each view as given.
 */
package com.ixrarex.riso.supermarket.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 分类标签与商品分页.
 */
public abstract class ActivitySupermarketGoodsV2Binding extends ViewDataBinding {

  @NonNull
  public final ImageButton ibtnBack;

  @NonNull
  public final ImageView imgShoppingcart;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final TextView tvCartNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  protected ActivitySupermarketGoodsV2Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton ibtnBack, ImageView imgShoppingcart, RecyclerView tagList, TextView tvCartNum, TextView tvTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibtnBack = ibtnBack;
    this.imgShoppingcart = imgShoppingcart;
    this.tagList = tagList;
    this.tvCartNum = tvCartNum;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }
}
