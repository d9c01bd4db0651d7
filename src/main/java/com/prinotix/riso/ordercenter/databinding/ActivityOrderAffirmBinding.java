/*
 * Exposes the views of the order-affirm layout as typed final fields and holds the OrderAffirmVM
 * that the layout binds. Callers get an instance through either inflate overload or through bind.
 * All three go through DataBindingUtil and return the concrete subclass, which fills the fields
 * through the protected constructor and implements setViewModel.
 */
package com.prinotix.riso.ordercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.ordercenter.R;

/**
 * Views of activity_order_affirm.xml that callers use, and its variables.
 */
public abstract class ActivityOrderAffirmBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnSubmit;
  @NonNull
  public final android.widget.ImageView ivBack;
  @NonNull
  public final android.widget.LinearLayout llOutOfStock;
  @NonNull
  public final android.widget.ListView lvGoods;
  @NonNull
  public final android.widget.TextView tvDiscount;
  @NonNull
  public final android.widget.TextView tvOutOfStock;
  @NonNull
  public final android.widget.TextView tvTotal;

  /**
   * Only the subclass's setViewModel writes this field, so getViewModel returns null until a view
   * model has been set.
   */
  @Bindable
  protected com.prinotix.riso.ordercenter.viewmodel.OrderAffirmVM mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches; each
   * view argument is kept exactly as passed.
   */
  protected ActivityOrderAffirmBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnSubmit, android.widget.ImageView ivBack, android.widget.LinearLayout llOutOfStock, android.widget.ListView lvGoods, android.widget.TextView tvDiscount, android.widget.TextView tvOutOfStock, android.widget.TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.ivBack = ivBack;
    this.llOutOfStock = llOutOfStock;
    this.lvGoods = lvGoods;
    this.tvDiscount = tvDiscount;
    this.tvOutOfStock = tvOutOfStock;
    this.tvTotal = tvTotal;
  }

  public abstract void setViewModel(@Nullable com.prinotix.riso.ordercenter.viewmodel.OrderAffirmVM viewModel);

  @Nullable
  public com.prinotix.riso.ordercenter.viewmodel.OrderAffirmVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOrderAffirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_order_affirm, root, attachToRoot);
  }

  @NonNull
  public static ActivityOrderAffirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the returned root view is detached and gets no layout parameters
    // from a parent.
    return DataBindingUtil.inflate(inflater, R.layout.activity_order_affirm, null, false);
  }

  @Nullable
  public static ActivityOrderAffirmBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
