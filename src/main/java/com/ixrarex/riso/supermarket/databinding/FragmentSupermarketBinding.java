/*
 * Exposes four views as final fields: two ListViews, a SwipeRefreshLayout and a search TextView.
 * The protected constructor forwards the root and field count to ViewDataBinding and stores each
 * view in parameter order, which a subclass must follow.
 */
package com.ixrarex.riso.supermarket.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 超市分类.
 */
public abstract class FragmentSupermarketBinding extends ViewDataBinding {

  @NonNull
  public final ListView elvSonCategory;

  @NonNull
  public final ListView lvCategory;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvSearch;

  protected FragmentSupermarketBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView elvSonCategory, ListView lvCategory, SwipeRefreshLayout srlRefresh, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elvSonCategory = elvSonCategory;
    this.lvCategory = lvCategory;
    this.srlRefresh = srlRefresh;
    this.tvSearch = tvSearch;
  }
}
