/*
 * Drives an unpaid-order screen. It loads the unpaid order detail, fetches pay info for an order
 * and cancels an order, each as one NetHelper form post whose reply goes to the IWaitPayOrderView.
 * Every callback ignores a null body: a null success result makes no view call, and a null error
 * entity shows no message. The methods share no state and can be called in any order, each keyed
 * by tradeParentNo.
 */
package com.prinotix.riso.ordercenter.presenter

import com.prinotix.riso.common.RisoContext
import com.prinotix.riso.common.bean.OrderCreateResultBean
import com.prinotix.riso.common.callback.NetCallBack
import com.prinotix.riso.common.utils.NetHelper
import com.prinotix.riso.ordercenter.bean.WaitPayResultEntity
import com.bl.riso.network.okhttp.entity.ResponseEntity

class WaitPayOrderPresenter(iView: IWaitPayOrderView) {
    val view: IWaitPayOrderView = iView

    fun loadPayInfo(tradeParentNo: String) {
        val map = HashMap<String, Any>()
        map["tradeParentNo"] = tradeParentNo
        // Same endpoint as OrderListPresenter.loadImmedPay, but only tradeParentNo is sent and it
        // is always present.
        NetHelper.postMap("/order/baseinfo/getOrderImmedPay.json", map, object : NetCallBack<OrderCreateResultBean>() {
            override fun onSuccess(bean: OrderCreateResultBean?) {
                if (bean != null) {
                    view.showPayResult(bean)
                }
            }

            override fun handleEntity(entity: ResponseEntity?) {
                if (entity != null) {
                    view.showError(entity.errMsg)
                }
            }

        })
    }

    fun cancelOrder(cancelBecause: String?, tradeParentNo: String) {
        val map = HashMap<String, Any?>()
        // cancelBecause may be null, which is why the map allows null values; a null reason is
        // stored under its key, not dropped.
        map["cancelBecause"] = cancelBecause
        map["tradeParentNo"] = tradeParentNo
        NetHelper.postMap("/order/baseinfo/cancelOrderByMember.json", map, object : NetCallBack<String>() {
            // Any non-null result string counts as a cancellation; its content is not checked.
            override fun onSuccess(result: String?) {
                if (result != null) {
                    view.onOrderCancelled()
                }
            }

            override fun handleEntity(entity: ResponseEntity?) {
                if (entity != null) {
                    view.showError(entity.errMsg)
                }
            }

        })
    }

    fun loadUnpaidOrderDetail(tradeParentNo: String?) {
        val map = HashMap<String, Any>()
        // memberId comes from the shared RisoContext singleton and goes with every detail request.
        map["memberId"] = RisoContext.getInstance().memberId
        // Only a null number is left out; an empty string is still sent.
        if (tradeParentNo != null) {
            map["tradeParentNo"] = tradeParentNo
        }
        NetHelper.postMap("/order/baseinfo/getUnPaidOrderDetail.json", map, object : NetCallBack<WaitPayResultEntity>() {
            override fun onSuccess(entity: WaitPayResultEntity?) {
                if (entity != null) {
                    view.showWaitPayDetail(entity)
                }
            }

            override fun handleEntity(entity: ResponseEntity?) {
                if (entity != null) {
                    view.showError(entity.errMsg)
                }
            }
        })

    }
}
