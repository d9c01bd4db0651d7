/*
 * Holds the views of a payment dialog: title, message, a PayInputView, tip text, and cancel and
 * confirm buttons, each assigned once. Both buttons are TextViews. The constructor takes them in a
 * different order from the fields, so subclasses must pass views in parameter order.
 */
package com.prinotix.riso.common.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.prinotix.riso.common.view.PayInputView;

public abstract class DialogRisoPayBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final PayInputView payInputView;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  protected DialogRisoPayBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelButton, TextView confirmButton, TextView messageText, PayInputView payInputView, TextView tipText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.messageText = messageText;
    this.payInputView = payInputView;
    this.tipText = tipText;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }
}
