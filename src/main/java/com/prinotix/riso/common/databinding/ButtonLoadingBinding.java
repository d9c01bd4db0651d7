/*
 * Base binding for the loading-button layout; it declares no view fields and only forwards its
 * constructor arguments.
 */
package com.prinotix.riso.common.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonLoadingBinding extends ViewDataBinding {
  protected ButtonLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
