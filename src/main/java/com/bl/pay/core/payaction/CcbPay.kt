/*
 * Runs a CCB payment. onPay resets resultP, observes a single response into onResponse and sets
 * countdownValue to 12. On code "0000", onResponse flattens the ParamData JSON into a key=value
 * string and passes it to pay, which builds and starts a CcbPayPlatform request. onBack and
 * onActivityResult both dispatch the result, whatever the outcome.
 */
package com.bl.pay.core.payaction

import android.app.Activity
import android.content.Intent
import com.bl.pay.BLPayData
import com.bl.pay.entity.PayParam
import com.bl.pay.entity.ResponseEntity
import com.ccb.ccbnetpay.message.CcbPayResultListener
import com.ccb.ccbnetpay.platform.CcbPayPlatform
import com.ccb.ccbnetpay.platform.Platform
import com.google.gson.JsonParser
import com.quasato.assignor.utils.ALog
import java.lang.ref.WeakReference

internal class CcbPay(act: WeakReference<Activity>, data: BLPayData, param: PayParam) :
    PayAction(data, param) {
    private var activityRef: WeakReference<Activity> = act
    /**
     * Starts false, so the first attempt uses APP_OR_H5_PAY. Once set it is never reset, so every
     * later pay call on this object uses H5_PAY.
     */
    var h5Pay = false

    fun pay(activity: Activity?, params: String) {
        ALog.debug("params:$params")
        val builder = CcbPayPlatform.Builder()
        builder.setActivity(activity)
        builder.setParams(params)
        builder.setListener(object : CcbPayResultListener {
            override fun onSuccess(s: Map<String, String>?) {
                if (s != null) {
                    // Retries at most once: a "false" SUCCESS on the first attempt flips h5Pay and
                    // calls pay again with the same params. A second "false" only gets logged.
                    if ("false" == s["SUCCESS"] && !h5Pay) {
                        h5Pay = true
                        pay(activity, params)
                    }
                    for (entry in s.entries) {
                        ALog.debug("sucess:key=${entry.key},value=${entry.value}")
                    }
                }
            }

            override fun onFailed(s: String?) {
                ALog.debug("failed:$s")
            }
        })
        // Read when the request is built, so the recursive retry picks up the flipped flag.
        builder.setPayStyle(if (h5Pay) Platform.PayStyle.H5_PAY else Platform.PayStyle.APP_OR_H5_PAY)
        builder.build().pay()
    }

    override fun onPay() {
        data.resultP.reset()
        data.resultP.observeOnce { onResponse(it) }
        data.countdownValue.setValue(12)
    }

    override fun onResponse(resp: ResponseEntity) {
        when (resp.code) {
            "0000" -> {
                val data = resp.jsonObject
                if (data != null) {
                    val ePayParamData = data["ParamData"].asString
                    val json = JsonParser().parse(ePayParamData)
                    val jsonObject = json.asJsonObject
                    val sb = StringBuilder()
                    // Example: {"A":"1","B":2,"C":{}} becomes "A=1&B=2". C is not a primitive and
                    // is skipped, and values are not URL-encoded.
                    for (key in jsonObject.keySet()) {
                        val e = jsonObject[key]
                        if (e != null && e.isJsonPrimitive) {
                            val asString = e.asString
                            if (null != asString) {
                                if (sb.isNotEmpty()) sb.append("&")
                                sb.append("$key=$asString")
                            }
                        }
                    }
                    pay(activityRef.get(), sb.toString())
                }
            }
            else -> showError(resp.msg)
        }
        data.loading.setValue(false)
    }

    override fun onBack() {
        dispatchResult()
    }

    override fun onActivityResult(resultCode: Int, data: Intent?) {
        dispatchResult()
    }
}
