/*
 * Gives an order cancellation reason sheet typed, non-null access to ten views: an outside View, a
 * close icon, six numbered reason RadioButtons, an "other" RadioButton and a confirm Button. A
 * subclass passes them in alphabetical parameter order, which puts rbOther before rbReason1.
 */
package com.prinotix.riso.common.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OrderCancelViewBinding extends ViewDataBinding {
  @NonNull
  public final View viewOutside;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadioButton rbReason1;

  @NonNull
  public final RadioButton rbReason2;

  @NonNull
  public final RadioButton rbReason3;

  @NonNull
  public final RadioButton rbReason4;

  @NonNull
  public final RadioButton rbReason5;

  @NonNull
  public final RadioButton rbReason6;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final Button btnConfirm;

  /**
   * rbOther comes before the numbered reasons here, although it is declared after them as a field.
   * Passing views in field order would misassign every radio button.
   */
  protected OrderCancelViewBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnConfirm, ImageView ivClose, RadioButton rbOther, RadioButton rbReason1, RadioButton rbReason2, RadioButton rbReason3, RadioButton rbReason4, RadioButton rbReason5, RadioButton rbReason6, View viewOutside) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewOutside = viewOutside;
    this.ivClose = ivClose;
    this.rbReason1 = rbReason1;
    this.rbReason2 = rbReason2;
    this.rbReason3 = rbReason3;
    this.rbReason4 = rbReason4;
    this.rbReason5 = rbReason5;
    this.rbReason6 = rbReason6;
    this.rbOther = rbOther;
    this.btnConfirm = btnConfirm;
  }
}
