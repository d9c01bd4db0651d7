/*
 * Declares the cash list screen's views and the CashVM slot that a concrete binding fills in. The
 * constructor only stores the views handed to it, so a subclass must pass them in exactly the
 * order of its parameters. setViewModel is left to the subclass, which stores the model into
 * mViewModel and schedules a rebind.
 */
package com.ixrarex.riso.mobilecash.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixrarex.riso.mobilecash.viewmodel.CashVM;

/**
 * Views of activity_cash_list.xml; the prices follow the view model's fields.
 */
public abstract class ActivityCashListBinding extends ViewDataBinding {
  @NonNull
  public final TextView payPrice;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final TextView couponTip;

  @NonNull
  public final TextView couponValue;

  @NonNull
  public final LinearLayout couponValueLayout;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final TextView productListTitle;

  /**
   * Read by the subclass's executeBindings; when it is null, both price texts are cleared.
   */
  protected CashVM mViewModel;

  protected ActivityCashListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView payPrice, TextView totalPrice, LinearLayout couponLayout, TextView couponTip, TextView couponValue, LinearLayout couponValueLayout, RecyclerView productList, TextView productListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payPrice = payPrice;
    this.totalPrice = totalPrice;
    this.couponLayout = couponLayout;
    this.couponTip = couponTip;
    this.couponValue = couponValue;
    this.couponValueLayout = couponValueLayout;
    this.productList = productList;
    this.productListTitle = productListTitle;
  }

  public abstract void setViewModel(CashVM viewModel);
}
