/*
 * Holds a single final LinearLayout reference, set once by a subclass constructor and read through
 * a public field.
 */
package com.prinotix.riso.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewItemHistoryFootBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout footLayout;

  protected ViewItemHistoryFootBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout footLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footLayout = footLayout;
  }
}
