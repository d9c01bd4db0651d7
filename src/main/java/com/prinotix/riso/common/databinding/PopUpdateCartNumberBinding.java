/*
 * Holds final references to five views of one layout, two images, an editable text field and two
 * text views, set once by a subclass constructor and read through public fields.
 */
package com.prinotix.riso.common.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopUpdateCartNumberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView minusButton;

  @NonNull
  public final EditText numberInput;

  @NonNull
  public final ImageView plusButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * Views arrive in alphabetical order of their names, not field order, so a subclass must pass
   * them in this sequence or a view lands in the wrong field.
   */
  protected PopUpdateCartNumberBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelButton, TextView confirmButton, ImageView minusButton, EditText numberInput, ImageView plusButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.minusButton = minusButton;
    this.numberInput = numberInput;
    this.plusButton = plusButton;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }
}
