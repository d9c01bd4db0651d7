/*
 * Entry points for the order_pop_timepicker layout: both inflate overloads and bind go through
 * DataBindingUtil, which returns this layout's binding object. No child view has a field, so
 * callers reach the content only through getRoot().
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
 * Views of order_pop_timepicker.xml that callers use.
 */
public abstract class OrderPopTimepickerBinding extends ViewDataBinding {

  /**
   * The subclass passes 0 for _localFieldCount, because the layout observes no fields.
   */
  protected OrderPopTimepickerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static OrderPopTimepickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.order_pop_timepicker, root, attachToRoot);
  }

  @NonNull
  public static OrderPopTimepickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout attributes are not resolved
    // against a container until the caller adds the root somewhere.
    return DataBindingUtil.inflate(inflater, R.layout.order_pop_timepicker, null, false);
  }

  @Nullable
  public static OrderPopTimepickerBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
