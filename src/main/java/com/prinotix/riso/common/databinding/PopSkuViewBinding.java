/*
 * Gives a product SKU pop-up typed, non-null access to eighteen views. These are top and bottom
 * close areas; a shadow view; a content container; a close button; the product name; a
 * RecyclerView of pictures and a single picture view; price and selected-spec texts; an intro
 * section with its text and divider; a SKU container; reduce, count and add controls; and an
 * add-to-cart button. The constructor takes them in alphabetical parameter order rather than field
 * order, so arguments must be matched by name.
 */
package com.prinotix.riso.common.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class PopSkuViewBinding extends ViewDataBinding {
  @NonNull
  public final View viewShadow;

  @NonNull
  public final View closeAreaTop;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvProductName;

  /**
   * rvPics and ivSinglePic both always exist, and this binding does not choose which one is shown.
   */
  @NonNull
  public final RecyclerView rvPics;

  @NonNull
  public final SimpleDraweeView ivSinglePic;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final LinearLayout llIntroBrief;

  @NonNull
  public final TextView tvIntroBrief;

  @NonNull
  public final View viewIntroLine;

  @NonNull
  public final LinearLayout llSkuContainer;

  @NonNull
  public final ImageView btnReduce;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final Button btnAddCart;

  @NonNull
  public final View closeAreaBottom;

  /**
   * Eighteen views follow _localFieldCount, from btnAdd through viewShadow. btnAdd and btnAddCart
   * come before btnClose.
   */
  protected PopSkuViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnAdd, Button btnAddCart, ImageView btnClose, ImageView btnReduce, View closeAreaBottom, View closeAreaTop, SimpleDraweeView ivSinglePic, LinearLayout llContent, LinearLayout llIntroBrief, LinearLayout llSkuContainer, RecyclerView rvPics, TextView tvCount, TextView tvIntroBrief, TextView tvPrice, TextView tvProductName, TextView tvSelected, View viewIntroLine, View viewShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewShadow = viewShadow;
    this.closeAreaTop = closeAreaTop;
    this.llContent = llContent;
    this.btnClose = btnClose;
    this.tvProductName = tvProductName;
    this.rvPics = rvPics;
    this.ivSinglePic = ivSinglePic;
    this.tvPrice = tvPrice;
    this.tvSelected = tvSelected;
    this.llIntroBrief = llIntroBrief;
    this.tvIntroBrief = tvIntroBrief;
    this.viewIntroLine = viewIntroLine;
    this.llSkuContainer = llSkuContainer;
    this.btnReduce = btnReduce;
    this.tvCount = tvCount;
    this.btnAdd = btnAdd;
    this.btnAddCart = btnAddCart;
    this.closeAreaBottom = closeAreaBottom;
  }
}
