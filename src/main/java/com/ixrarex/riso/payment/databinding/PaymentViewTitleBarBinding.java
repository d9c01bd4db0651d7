/*
 * Exposes the views of one layout as final fields: two linear layouts, a relative layout and two
 * text views. The payment code and payment result bindings hold it as their included title bar.
 */
package com.ixrarex.riso.payment.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PaymentViewTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llyBack;

  @NonNull
  public final LinearLayout llyLine;

  @NonNull
  public final RelativeLayout rlyTitleBar;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  protected PaymentViewTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llyBack, LinearLayout llyLine, RelativeLayout rlyTitleBar, TextView tvRight,
      TextView tvTitle) {
    // Stores each reference unchanged after the superclass records the component, root and field
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    this.llyBack = llyBack;
    this.llyLine = llyLine;
    this.rlyTitleBar = rlyTitleBar;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }
}
