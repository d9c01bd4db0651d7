/*
 * Exposes a LinearLayout and a TextView as final fields; the protected constructor forwards the
 * root and field count to ViewDataBinding and stores both views in parameter order.
 */
package com.ixrarex.riso.supermarket.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 分类标签.
 */
public abstract class SupermarketGoodsItemCategoryTagBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvName;

  protected SupermarketGoodsItemCategoryTagBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvName = tvName;
  }
}
