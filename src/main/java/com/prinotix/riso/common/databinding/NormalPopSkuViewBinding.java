/*
 * Gives a SKU selection pop-up typed, non-null access to sixteen views. These are shadow, outside
 * and top views; a content container; the goods image; price, original price and selected-spec
 * texts; a close icon; two attribute containers; a limit text; reduce and add icons around a count
 * text; and an add-to-cart button. The constructor takes them in alphabetical parameter order,
 * while the fields are declared in another order, so each argument must match its parameter name
 * rather than its position among the fields.
 */
package com.prinotix.riso.common.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class NormalPopSkuViewBinding extends ViewDataBinding {
  @NonNull
  public final View viewShadow;

  @NonNull
  public final View viewOutside;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final View viewTop;

  @NonNull
  public final SimpleDraweeView ivGoods;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutAttr;

  @NonNull
  public final LinearLayout layoutAttrList;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final Button btnAddCart;

  /**
   * Sixteen views follow _localFieldCount, from btnAddCart through viewTop. Three of them,
   * viewOutside, viewShadow and viewTop, are typed only as View.
   */
  protected NormalPopSkuViewBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAddCart, ImageView ivAdd, ImageView ivClose, SimpleDraweeView ivGoods, ImageView ivReduce, LinearLayout layoutAttr, LinearLayout layoutAttrList, LinearLayout layoutContent, TextView tvCount, TextView tvLimit, TextView tvOriginalPrice, TextView tvPrice, TextView tvSelected, View viewOutside, View viewShadow, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewShadow = viewShadow;
    this.viewOutside = viewOutside;
    this.layoutContent = layoutContent;
    this.viewTop = viewTop;
    this.ivGoods = ivGoods;
    this.tvPrice = tvPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvSelected = tvSelected;
    this.ivClose = ivClose;
    this.layoutAttr = layoutAttr;
    this.layoutAttrList = layoutAttrList;
    this.tvLimit = tvLimit;
    this.ivReduce = ivReduce;
    this.tvCount = tvCount;
    this.ivAdd = ivAdd;
    this.btnAddCart = btnAddCart;
  }
}
