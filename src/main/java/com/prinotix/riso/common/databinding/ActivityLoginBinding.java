/*
 * Binds a layout with no identified views or variables, only forwarding its constructor arguments
 * to ViewDataBinding.
 */
package com.prinotix.riso.common.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
