/*
 * Holds the status text and refresh button of the loading-network view, each assigned once in the
 * constructor. The constructor takes the button before the text, the reverse of the field order.
 */
package com.prinotix.riso.common.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CommonLoadingNetViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView statusText;

  @NonNull
  public final Button refreshButton;

  protected CommonLoadingNetViewBinding(Object _bindingComponent, View _root, int _localFieldCount, Button refreshButton, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusText = statusText;
    this.refreshButton = refreshButton;
  }
}
