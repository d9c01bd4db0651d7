/*
 * Runs a Bestpay payment. Responses arrive through resultN, which is observed from construction,
 * so onPay only sets countdownValue to 3. On code "0000", ParamData goes to PaymentTask.pay. The
 * outcome returns via onActivityResult, which stops if the "result" extra is missing. Result code
 * 1 shows failMessage, 0 does nothing, and any other code dispatches the result.
 */
package com.bl.pay.core.payaction

import android.app.Activity
import android.content.Intent
import com.bestpay.app.PaymentTask
import com.bl.pay.BLPayData
import com.bl.pay.entity.PayParam
import com.bl.pay.entity.ResponseEntity
import java.lang.ref.WeakReference

internal class EPay(act: WeakReference<Activity>, data: BLPayData, param: PayParam) :
    PayAction(data, param) {

    private var activityRef: WeakReference<Activity> = act

    init {
        observeResponse(data.resultN)
    }

    override fun onPay() {
        data.countdownValue.setValue(3)
    }

    override fun onResponse(resp: ResponseEntity) {
        if ("0000" == resp.code) {
            val data = resp.jsonObject
            if (data != null) {
                val ePayParamData = data.get("ParamData").asString
                val payTask = PaymentTask(activityRef.get())
                payTask.pay(ePayParamData)
            }
        } else {
            showError(resp.msg)
        }
        data.loading.setValue(false)
    }

    override fun onActivityResult(resultCode: Int, data: Intent?) {
        val payResult = data?.getStringExtra("result") ?: return
        if (0 != resultCode) {
            when (resultCode) {
                1 -> {
                    showError(failMessage)
                }
                else -> {
                    dispatchResult()
                }
            }
        }
    }
}
