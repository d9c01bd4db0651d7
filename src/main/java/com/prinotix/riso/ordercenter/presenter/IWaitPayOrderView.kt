/*
 * Callbacks WaitPayOrderPresenter invokes with unpaid order detail, a pay info result, a server
 * error message, or a successful cancellation.
 */
package com.prinotix.riso.ordercenter.presenter

import com.prinotix.riso.common.bean.OrderCreateResultBean
import com.prinotix.riso.ordercenter.bean.WaitPayResultEntity

interface IWaitPayOrderView {
    fun showWaitPayDetail(waitPayEntity: WaitPayResultEntity)
    fun showError(msg: String)
    fun showPayResult(result: OrderCreateResultBean)
    fun onOrderCancelled()
}
