/*
 * Callbacks OrderListPresenter uses to deliver one page of orders, an immediate-pay result with
 * its pay type, or a server error message.
 */
package com.prinotix.riso.ordercenter.presenter

import com.prinotix.riso.common.bean.OrderCreateResultBean
import com.prinotix.riso.ordercenter.bean.OrderListBean

interface IOrderListView {

    fun showOrderList(tradeStatus: String, orderListBean: OrderListBean)
    fun showImmedPay(orderCreateResultBean: OrderCreateResultBean, payType: String?)

    fun showError(msg: String)
}
