/*
 * Holds the coupon dialog's container, coupon list and positive button. The constructor stores
 * them as given, so subclasses must pass them in the order layout, recyclerView, btnPositive.
 */
package com.ixrarex.riso.mobilecash.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of dialog_coupon.xml
 */
public abstract class DialogCouponBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button btnPositive;

  protected DialogCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layout, RecyclerView recyclerView, Button btnPositive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.btnPositive = btnPositive;
  }
}
