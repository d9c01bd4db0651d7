/*
 * Entry points for view_order_type_pop: both inflate overloads and bind hand the layout id or view
 * to DataBindingUtil and get back this layout's binding. No child view has a field, so content is
 * reached through getRoot().
 */
package com.prinotix.riso.ordercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.ordercenter.R;

/**
 * Views of view_order_type_pop.xml that callers use.
 */
public abstract class ViewOrderTypePopBinding extends ViewDataBinding {

  /**
   * The subclass passes a local field count of 0, since nothing in the layout is observed.
   */
  protected ViewOrderTypePopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewOrderTypePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.view_order_type_pop, root, attachToRoot);
  }

  @NonNull
  public static ViewOrderTypePopBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and no parent resolves the root's layout parameters; the caller adds the
    // root itself.
    return DataBindingUtil.inflate(inflater, R.layout.view_order_type_pop, null, false);
  }

  @Nullable
  public static ViewOrderTypePopBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
