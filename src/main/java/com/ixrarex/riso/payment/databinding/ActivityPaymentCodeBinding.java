/*
 * Exposes the views of one layout as final fields: a button, an image view, two text views and the
 * nested title-bar binding. The subclass ActivityPaymentCodeBindingImpl finds these views and
 * passes them to this constructor.
 */
package com.ixrarex.riso.payment.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPaymentCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOutPay;

  @NonNull
  public final ImageView imgPayQrcode;

  @NonNull
  public final PaymentViewTitleBarBinding titleBar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvChange;

  protected ActivityPaymentCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOutPay, ImageView imgCode, ImageView imgPayQrcode,
      PaymentViewTitleBarBinding titleBar, TextView tvAccount, TextView tvChange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOutPay = btnOutPay;
    this.imgPayQrcode = imgPayQrcode;
    this.titleBar = titleBar;
    // Registers the included title-bar binding as contained in this one, making this binding its
    // parent.
    setContainedBinding(this.titleBar);
    this.tvAccount = tvAccount;
    this.tvChange = tvChange;
  }
}
