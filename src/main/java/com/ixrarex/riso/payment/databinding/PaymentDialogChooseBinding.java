/*
 * Exposes the views of one layout as final fields: two buttons, two linear layouts and a
 * WheelView. No nested binding is held, so unlike the title-bar screens nothing is registered as
 * contained.
 */
package com.ixrarex.riso.payment.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.common.view.WheelView;

public abstract class PaymentDialogChooseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAffirm;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final LinearLayout llyPayType;

  @NonNull
  public final LinearLayout llyShadow;

  @NonNull
  public final WheelView wheelViewChoose;

  protected PaymentDialogChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAffirm, Button btnCancel, LinearLayout llyPayType, LinearLayout llyShadow,
      WheelView wheelViewChoose) {
    // Each view reference is stored as passed; the superclass gets the binding component, root and
    // observed-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAffirm = btnAffirm;
    this.btnCancel = btnCancel;
    this.llyPayType = llyPayType;
    this.llyShadow = llyShadow;
    this.wheelViewChoose = wheelViewChoose;
  }
}
