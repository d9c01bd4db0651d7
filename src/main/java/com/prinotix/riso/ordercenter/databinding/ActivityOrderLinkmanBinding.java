/*
 * Exposes the linkman layout's save button, two text inputs and title bar as typed final fields.
 * The layout has no variables, so there are no view model accessors. Instances come from inflate
 * or bind through DataBindingUtil, and the concrete subclass supplies the views through the
 * protected constructor.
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
 * Views of activity_order_linkman.xml that callers use.
 */
public abstract class ActivityOrderLinkmanBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnSave;
  @NonNull
  public final android.widget.EditText etLinkmanName;
  @NonNull
  public final android.widget.EditText etLinkmanPhoneno;
  @NonNull
  public final com.prinotix.riso.common.view.RisoTitleBarView titleBar;

  /**
   * Each view is stored as passed; the subclass passes zero observed fields.
   */
  protected ActivityOrderLinkmanBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnSave, android.widget.EditText etLinkmanName, android.widget.EditText etLinkmanPhoneno, com.prinotix.riso.common.view.RisoTitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etLinkmanName = etLinkmanName;
    this.etLinkmanPhoneno = etLinkmanPhoneno;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityOrderLinkmanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_order_linkman, root, attachToRoot);
  }

  @NonNull
  public static ActivityOrderLinkmanBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_order_linkman, null, false);
  }

  @Nullable
  public static ActivityOrderLinkmanBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
