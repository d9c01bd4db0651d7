/*
 * Gives the order cancellation message layout typed, non-null access to a back ImageButton, a
 * submit TextView and a message EditText, which a subclass supplies.
 */
package com.prinotix.riso.common.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OrderCancelMsgViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibtnBack;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final EditText etMsg;

  /**
   * The parameter order is etMsg, ibtnBack, tvSubmit, which is alphabetical and not the field
   * order.
   */
  protected OrderCancelMsgViewBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etMsg, ImageButton ibtnBack, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibtnBack = ibtnBack;
    this.tvSubmit = tvSubmit;
    this.etMsg = etMsg;
  }
}
