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

    abstract fun onResp(resp: ResponseEntity)

    /**
     * Every value the body emits reaches onResp for as long as the observer stays registered.
     */
    fun initObserver(body: BodyData<ResponseEntity>) {
        body.observe {
            onResp(it)
        }
    }

    override fun onPay() {

    }

    override fun onBack() {

    }

    override fun onActivityResult(requestCode: Int, intent: Intent?) {
    }

    fun showError(msg: String?) {
        // A null message leaves the current error unchanged.
        msg?.let { data.errorMessage.value = it }
    }

    fun dispatchResult() {
        // Repeated back presses or returns set the countdown only when the debounce allows it.
        if (ResultUtils.passesDebounce()) {
            data.countdownValue.value = 9
        }
    }

}
