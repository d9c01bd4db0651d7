/*
 * Holds the title, message, negative button, divider and positive button of a two-button dialog
 * layout, each assigned once. The divider is typed as a plain View. Parameters run in a different
 * order from the fields, so subclasses pass views in parameter order.
 */
package com.prinotix.riso.common.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRisoBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final View buttonDivider;

  @NonNull
  public final TextView positiveButton;

  protected DialogRisoBinding(Object _bindingComponent, View _root, int _localFieldCount, View buttonDivider, TextView dialogMessage, TextView dialogTitle, TextView negativeButton, TextView positiveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTitle = dialogTitle;
    this.dialogMessage = dialogMessage;
    this.negativeButton = negativeButton;
    this.buttonDivider = buttonDivider;
    this.positiveButton = positiveButton;
  }
}
