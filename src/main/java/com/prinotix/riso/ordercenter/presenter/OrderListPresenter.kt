/*
 * Turns order-list and immediate-pay requests into form posts through NetHelper and forwards each
 * reply to the IOrderListView given at construction. Each call builds a fresh parameter map and
 * posts it. Its anonymous NetCallBack routes a parsed result to a view display method and an error
 * ResponseEntity to showError with its errMsg. Calls share no state beyond the view, so they can
 * be made in any order.
 */
package com.prinotix.riso.ordercenter.presenter

import android.text.TextUtils
import com.prinotix.riso.common.bean.OrderCreateResultBean
import com.prinotix.riso.common.callback.NetCallBack
import com.prinotix.riso.common.utils.NetHelper
import com.prinotix.riso.ordercenter.bean.OrderListBean
import com.bl.riso.network.okhttp.entity.ResponseEntity

class OrderListPresenter(iView: IOrderListView) {
    val view: IOrderListView = iView
    fun loadOrderList(pageId: Int, tradeStatus: String) {
        val map = HashMap<String, Any>()
        // Paging values go as strings, with the page size fixed at "10" and tradeType at "0".
        map["pageId"] = pageId.toString()
        map["pageSize"] = "10"
        map["tradeStatus"] = tradeStatus
        map["tradeType"] = "0"
        NetHelper.postMap("/order/baseinfo/getOrderList.json", map, object : NetCallBack<OrderListBean>() {
            override fun handleEntity(responseEntity: ResponseEntity) {
                view.showError(responseEntity.errMsg)
            }

            override fun onSuccess(result: OrderListBean) {
                // The requested tradeStatus is passed back with the result so the view can match
                // the page to the status it asked for.
                view.showOrderList(tradeStatus, result)
            }

        })
    }

    fun loadImmedPay(tradeCode: String?, tradeParentNo: String?, payType: String?) {
        val map = HashMap<String, Any>()
        // Null or empty identifiers are left out of the map rather than sent blank; if both are
        // missing, the post carries no parameters.
        if (tradeCode != null && !TextUtils.isEmpty(tradeCode)) {
            map["tradeCode"] = tradeCode
        }
        if (tradeParentNo != null && !TextUtils.isEmpty(tradeParentNo)) {
            map["tradeParentNo"] = tradeParentNo
        }
        NetHelper.postMap("/order/baseinfo/getOrderImmedPay.json", map, object : NetCallBack<OrderCreateResultBean>() {
            override fun handleEntity(responseEntity: ResponseEntity) {
                view.showError(responseEntity.errMsg)
            }

            override fun onSuccess(result: OrderCreateResultBean) {
                // payType is never sent to the server; it is only handed through to the view with
                // the result.
                view.showImmedPay(result, payType)
            }

        })
    }

}
