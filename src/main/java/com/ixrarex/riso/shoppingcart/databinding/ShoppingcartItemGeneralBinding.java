/*
 * Abstract binding for one cart product row, exposing its 22 views as final fields and holding the
 * ShoppingcartItemVM the implementation reads. Only nameText, priceText, numberText, unitText,
 * selectCheckBox and failureText are written by ShoppingcartItemGeneralBindingImpl. The other
 * views keep their inflated state unless code holding this binding changes them through these
 * fields.
 */
package com.ixrarex.riso.shoppingcart.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrarex.riso.shoppingcart.viewmodel.ShoppingcartItemVM;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * 购物车商品行: 名称、单价、数量、单位、选中与失效原因绑定到 itemVM.
 */
public abstract class ShoppingcartItemGeneralBinding extends ViewDataBinding {

  /**
   * The row's root view: the implementation passes its slot 0 both here and as its own root field.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final TextView failureText;

  /**
   * The binding never sets an image on it.
   */
  @NonNull
  public final SimpleDraweeView productImage;

  @NonNull
  public final TextView deliveryTag;

  @NonNull
  public final TextView presaleTag;

  @NonNull
  public final TextView attributeText;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final LinearLayout operateLayout;

  @NonNull
  public final TextView promotionTag;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout promotionList;

  @NonNull
  public final TextView backwardTag;

  @NonNull
  public final TextView fallTag;

  @NonNull
  public final TextView periodText;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final TextView reduceButton;

  @NonNull
  public final LinearLayout productInfoLayout;

  /**
   * Null until setItemVM is called. While it is null, the bound texts are cleared and the checkbox
   * is unchecked and visible.
   */
  @Bindable
  protected ShoppingcartItemVM mItemVM;

  /**
   * _localFieldCount is 7, one slot per observed itemVM field. View arguments follow the field
   * order.
   */
  protected ShoppingcartItemGeneralBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeMenuLayout swipeLayout, TextView nameText, TextView priceText, TextView numberText, TextView unitText, CheckBox selectCheckBox, TextView failureText, SimpleDraweeView productImage, TextView deliveryTag, TextView presaleTag, TextView attributeText, TextView deleteButton, LinearLayout operateLayout, TextView promotionTag, View divider, LinearLayout promotionList, TextView backwardTag, TextView fallTag, TextView periodText, TextView addButton, TextView reduceButton, LinearLayout productInfoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeLayout = swipeLayout;
    this.nameText = nameText;
    this.priceText = priceText;
    this.numberText = numberText;
    this.unitText = unitText;
    this.selectCheckBox = selectCheckBox;
    this.failureText = failureText;
    this.productImage = productImage;
    this.deliveryTag = deliveryTag;
    this.presaleTag = presaleTag;
    this.attributeText = attributeText;
    this.deleteButton = deleteButton;
    this.operateLayout = operateLayout;
    this.promotionTag = promotionTag;
    this.divider = divider;
    this.promotionList = promotionList;
    this.backwardTag = backwardTag;
    this.fallTag = fallTag;
    this.periodText = periodText;
    this.addButton = addButton;
    this.reduceButton = reduceButton;
    this.productInfoLayout = productInfoLayout;
  }

  /**
   * The implementation also sets its variable dirty bit and requests a rebind.
   */
  public abstract void setItemVM(@Nullable ShoppingcartItemVM itemVM);

  @Nullable
  public ShoppingcartItemVM getItemVM() {
    return mItemVM;
  }
}
