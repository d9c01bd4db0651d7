/*
 * Three bindable flags for an invoice section: visible starts true, and checked and required start
 * false.
 */
package com.prinotix.riso.ordercenter.viewmodel;

import androidx.databinding.ObservableBoolean;

import com.bl.riso.base.BaseViewModel;

/**
 * 订单页面的状态操作
 */
public class OrderInvoiceVM extends BaseViewModel {

    public ObservableBoolean invoiceVisible = new ObservableBoolean(true);
    public ObservableBoolean invoiceChecked = new ObservableBoolean(false);
    public ObservableBoolean invoiceRequired = new ObservableBoolean(false);

}
