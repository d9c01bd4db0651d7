/*
 * Gives a point-editing item typed, non-null access to an EditText for the point value and to
 * cancel and confirm TextViews, which a subclass supplies.
 */
package com.prinotix.riso.common.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemUpdatePointBinding extends ViewDataBinding {
  @NonNull
  public final EditText pointInput;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * The parameter order is cancel, confirm, input, which is not the field order.
   */
  protected ItemUpdatePointBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelButton, TextView confirmButton, EditText pointInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pointInput = pointInput;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }
}
