/*
 * Exposes the views of one layout as final fields: the nested title-bar binding, a
 * RisoRecommendView, an image view and two text views. ActivityPaymentResultBindingImpl locates
 * these views and hands them to this constructor, which keeps each reference unchanged.
 */
package com.ixrarex.riso.payment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.common.view.RisoRecommendView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ActivityPaymentResultBinding extends ViewDataBinding {
  @NonNull
  public final PaymentViewTitleBarBinding titleBar;

  @NonNull
  public final RisoRecommendView rvGoods;

  @NonNull
  public final SimpleDraweeView sdActivity;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvPayResult;

  protected ActivityPaymentResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PaymentViewTitleBarBinding titleBar, RisoRecommendView rvGoods,
      SimpleDraweeView sdActivity, TextView tvPayMoney, TextView tvPayResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    // Marks the included title-bar binding as contained in this binding, so this binding becomes
    // its parent.
    setContainedBinding(this.titleBar);
    this.rvGoods = rvGoods;
    this.sdActivity = sdActivity;
    this.tvPayMoney = tvPayMoney;
    this.tvPayResult = tvPayResult;
  }
}
