/*
 * Callback interface for a button click, given action code, order id and title.
 */
package com.prinotix.riso.ordercenter.listener;

public interface OrderListBtnListener {

    public void onButtonClick(String actionCode, String orderId, String title);
}
