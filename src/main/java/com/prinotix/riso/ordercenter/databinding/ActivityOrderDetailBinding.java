/*
 * Exposes the order-detail layout's buttons, notice area, goods list and title bar as typed final
 * fields. The layout declares no variables, so there is no view model getter or setter. Instances
 * come from either inflate overload or from bind through DataBindingUtil, and the concrete
 * subclass supplies every view through the protected constructor.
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
 * Views of activity_order_detail.xml that callers use.
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnAffirm;
  @NonNull
  public final android.widget.Button btnOther;
  @NonNull
  public final android.widget.LinearLayout llyButton;
  @NonNull
  public final android.widget.ImageView llyClose;
  @NonNull
  public final android.widget.ListView lvGoodsDetail;
  @NonNull
  public final android.widget.RelativeLayout rlyNotice;
  /**
   * Typed as the custom title bar class, so callers reach its own methods without a cast.
   */
  @NonNull
  public final com.prinotix.riso.common.view.RisoTitleBarView titleBar;
  @NonNull
  public final android.widget.TextView tvNotice;

  /**
   * Stores each view as passed; the subclass passes zero for _localFieldCount because nothing in
   * this layout is observed.
   */
  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnAffirm, android.widget.Button btnOther, android.widget.LinearLayout llyButton, android.widget.ImageView llyClose, android.widget.ListView lvGoodsDetail, android.widget.RelativeLayout rlyNotice, com.prinotix.riso.common.view.RisoTitleBarView titleBar, android.widget.TextView tvNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAffirm = btnAffirm;
    this.btnOther = btnOther;
    this.llyButton = llyButton;
    this.llyClose = llyClose;
    this.lvGoodsDetail = lvGoodsDetail;
    this.rlyNotice = rlyNotice;
    this.titleBar = titleBar;
    this.tvNotice = tvNotice;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return DataBindingUtil.inflate(inflater, R.layout.activity_order_detail, root, attachToRoot);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_order_detail, null, false);
  }

  @Nullable
  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
