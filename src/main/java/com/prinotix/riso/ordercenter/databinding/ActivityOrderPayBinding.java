/*
 * Exposes the pay layout's single WebView as a typed field; the layout declares no variables.
 * Instances come from inflate or bind through DataBindingUtil, and the subclass supplies the view
 * through the protected constructor.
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
 * Views of activity_order_pay.xml that callers use.
 */
public abstract class ActivityOrderPayBinding extends ViewDataBinding {
  @NonNull
  public final android.webkit.WebView webPay;

  /**
   * Stores the WebView as passed; the subclass passes zero observed fields.
   */
  protected ActivityOrderPayBinding(Object _bindingComponent, View _root, int _localFieldCount, android.webkit.WebView webPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webPay = webPay;
  }

  @NonNull
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_order_pay, root, attachToRoot);
  }

  @NonNull
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root comes back detached.
    return DataBindingUtil.inflate(inflater, R.layout.activity_order_pay, null, false);
  }

  @Nullable
  public static ActivityOrderPayBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
