/*
 * Runs an Alipay payment. onPay resets resultF, registers a one-shot observer that passes the next
 * response to onResponse, and sets countdownValue to 2. On code "0000", onResponse takes ParamData
 * as the order string and calls PayTask.pay on a Worker thread. It then reads resultStatus out of
 * the result string: 9000 or 8000 dispatches the result, 6001 is ignored, and anything else shows
 * failMessage.
 */
package com.bl.pay.core.payaction

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.bl.pay.BLPayData
import com.bl.pay.entity.PayParam
import com.bl.pay.entity.ResponseEntity
import com.quasato.assignor.works.Worker
import java.lang.ref.WeakReference
import java.util.regex.Pattern

internal class AliPay(act: WeakReference<Activity>, data: BLPayData, param: PayParam) :
    PayAction(data, param) {
    var activityRef: WeakReference<Activity> = act
        private set

    override fun onPay() {
        data.resultF.reset()
        data.resultF.observeOnce { onResponse(it) }
        data.countdownValue.setValue(2)
    }

    override fun onResponse(resp: ResponseEntity) {
        if ("0000" == resp.code) {
            val data = resp.jsonObject
            if (data != null) {
                val orderInfo = data.get("ParamData").asString
                Worker.execute {
                    val result = PayTask(activityRef.get()).pay(orderInfo, true)
                    val split = result.split(";")
                    // For a result like "resultStatus={9000};memo={}", the first piece gives
                    // group(1) = "9000". If no piece matches, resultStatus stays empty and falls
                    // through to showError.
                    val pattern = Pattern.compile("resultStatus=\\{(.*)\\}")
                    var resultStatus = ""
                    for (item in split) {
                        val matcher = pattern.matcher(item)
                        if (matcher.find()) {
                            resultStatus = matcher.group(1)
                            break
                        }
                    }
                    when (resultStatus) {
                        // 9000、8000 视为支付成功; 6001 不做处理
                        "9000", "8000" -> {
                            dispatchResult()
                        }
                        "6001" -> {
                        }
                        else -> {
                            showError(failMessage)
                        }
                    }
                }
            }
        } else {
            showError(resp.msg)
        }
        // This runs as soon as the task is handed to Worker, not after the payment finishes, and
        // it also runs on a non-"0000" code.
        data.loading.setValue(false)
    }
}
