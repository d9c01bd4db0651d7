/*
 * Abstract binding for the cart page that exposes each view of the layout as a final field and
 * holds the ShoppingcartVM read during binding. FragmentShoppingcartBindingImpl supplies the views
 * from its mapped array and implements setVm, and getVm returns the last value stored.
 */
package com.ixrarex.riso.shoppingcart.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.ixrarex.riso.shoppingcart.viewmodel.ShoppingcartVM;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * 购物车页: 合计金额与结算按钮文字绑定到 vm.
 */
public abstract class FragmentShoppingcartBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final Button btnToPay;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloseNotice;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final LinearLayout layoutNotice;

  @NonNull
  public final RecyclerView rvShoppingcart;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvNotice;

  /**
   * Stored by the implementation's setVm and null until then. While it is null, the bound total
   * and button texts are set to null.
   */
  @Bindable
  protected ShoppingcartVM mVm;

  /**
   * _localFieldCount is the number of observable slots the base class reserves. The implementation
   * passes 2, one each for totalPrice and toPayText. The view arguments arrive in the same order
   * as the fields.
   */
  protected FragmentShoppingcartBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTotalPrice, Button btnToPay, Button btnLogin, CheckBox cbSelectAll, ImageView ivBack, ImageView ivCloseNotice, LinearLayout layoutLogin, LinearLayout layoutNotice, RecyclerView rvShoppingcart, SwipeRefreshLayout swipeRefresh, TextView tvAddress, TextView tvDelete, TextView tvNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTotalPrice = tvTotalPrice;
    this.btnToPay = btnToPay;
    this.btnLogin = btnLogin;
    this.cbSelectAll = cbSelectAll;
    this.ivBack = ivBack;
    this.ivCloseNotice = ivCloseNotice;
    this.layoutLogin = layoutLogin;
    this.layoutNotice = layoutNotice;
    this.rvShoppingcart = rvShoppingcart;
    this.swipeRefresh = swipeRefresh;
    this.tvAddress = tvAddress;
    this.tvDelete = tvDelete;
    this.tvNotice = tvNotice;
  }

  /**
   * The implementation also marks its vm dirty bit and requests a rebind, so the new values are
   * written on the next binding pass.
   */
  public abstract void setVm(@Nullable ShoppingcartVM vm);

  @Nullable
  public ShoppingcartVM getVm() {
    return mVm;
  }
}
