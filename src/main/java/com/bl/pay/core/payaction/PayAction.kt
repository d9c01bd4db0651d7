/*
 * Base for the payment actions: it holds the shared BLPayData and PayParam, leaves onResponse to
 * subclasses, and gives empty defaults for onPay, onBack and onActivityResult.
 */
package com.bl.pay.core.payaction

import android.content.Intent

import com.bl.pay.BLPayData
import com.bl.pay.entity.PayParam
import com.bl.pay.entity.ResponseEntity
import com.bl.pay.utils.ResultUtils
import com.quasato.assignor.BodyData

abstract class PayAction(val data: BLPayData,
                         val param: PayParam) : IPayAction {

    val failMessage = "支付失败"
    val noOrderMessage = "没有订单号"

    abstract fun onResponse(resp: ResponseEntity)

    /**
     * Every value the body emits reaches onResponse for as long as the observer stays registered.
     */
    fun observeResponse(body: BodyData<ResponseEntity>) {
        body.observe {
            onResponse(it)
        }
    }

    override fun onPay() {

    }

    override fun onBack() {

    }

    override fun onActivityResult(requestCode: Int, intent: Intent?) {
    }

    fun showError(msg: String?) {
        // A null message is dropped, so errorMessage keeps its previous value.
        msg?.let { data.errorMessage.setValue(it) }
    }

    fun dispatchResult() {
        // countdownValue becomes 9 only when ResultUtils.passesDebounce500 returns true, so
        // repeated calls in quick succession do not all dispatch.
        if (ResultUtils.passesDebounce500()) {
            data.countdownValue.setValue(9)
        }
    }

}
