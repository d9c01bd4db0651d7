/*
 * Exposes the invoice layout's text inputs, three radio buttons and title bar as typed fields, and
 * holds the OrderInvoiceVM that the layout reads. The concrete subclass fills the fields through
 * the protected constructor and implements setViewModel. From the view model's observable booleans
 * it decides which inputs are shown and which radio buttons are checked. Instances come from
 * inflate or bind through DataBindingUtil.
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
 * Views of activity_order_invoice.xml that callers use, and its variables.
 */
public abstract class ActivityOrderInvoiceBinding extends ViewDataBinding {
  /**
   * The subclass shows or hides the three company inputs together from invoiceRequired.
   */
  @NonNull
  public final android.widget.EditText etCompanyHead;
  @NonNull
  public final android.widget.EditText etCompanyNumber;
  @NonNull
  public final android.widget.EditText etCompanyPhone;
  /**
   * This input and etIsPersonalName are shown or hidden together from invoiceChecked.
   */
  @NonNull
  public final android.widget.EditText etInvoicePhoneno;
  @NonNull
  public final android.widget.EditText etIsPersonalName;
  /**
   * The subclass sets the checked state of A from invoiceVisible, B from invoiceChecked and C from
   * invoiceRequired.
   */
  @NonNull
  public final android.widget.RadioButton radioOptionA;
  @NonNull
  public final android.widget.RadioButton radioOptionB;
  @NonNull
  public final android.widget.RadioButton radioOptionC;
  @NonNull
  public final com.prinotix.riso.common.view.RisoTitleBarView titleBar;

  /**
   * Only setViewModel writes this field; it is null until then, and a null view model makes every
   * bound flag read as false.
   */
  @Bindable
  protected com.prinotix.riso.ordercenter.viewmodel.OrderInvoiceVM mViewModel;

  /**
   * The subclass passes three for _localFieldCount, one per observed boolean.
   */
  protected ActivityOrderInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etCompanyHead, android.widget.EditText etCompanyNumber, android.widget.EditText etCompanyPhone, android.widget.EditText etInvoicePhoneno, android.widget.EditText etIsPersonalName, android.widget.RadioButton radioOptionA, android.widget.RadioButton radioOptionB, android.widget.RadioButton radioOptionC, com.prinotix.riso.common.view.RisoTitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCompanyHead = etCompanyHead;
    this.etCompanyNumber = etCompanyNumber;
    this.etCompanyPhone = etCompanyPhone;
    this.etInvoicePhoneno = etInvoicePhoneno;
    this.etIsPersonalName = etIsPersonalName;
    this.radioOptionA = radioOptionA;
    this.radioOptionB = radioOptionB;
    this.radioOptionC = radioOptionC;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable com.prinotix.riso.ordercenter.viewmodel.OrderInvoiceVM viewModel);

  @Nullable
  public com.prinotix.riso.ordercenter.viewmodel.OrderInvoiceVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOrderInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_order_invoice, root, attachToRoot);
  }

  @NonNull
  public static ActivityOrderInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_order_invoice, null, false);
  }

  @Nullable
  public static ActivityOrderInvoiceBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
