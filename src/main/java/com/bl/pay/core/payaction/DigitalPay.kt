/*
 * Runs a digital-currency payment in a web page. onPay resets resultQ, observes a single response
 * and sets countdownValue to 15. On code "0000", onResponse turns the ParamData JSON into a GBK
 * URL-encoded query string. It then opens WebViewPayUi with RedirectUrl, that query, pageReturnUrl
 * and a title, under request code 200. Back and any activity result both dispatch the result.
 */
package com.bl.pay.core.payaction

import android.app.Activity
import android.content.Intent
import com.bl.pay.BLPayData
import com.bl.pay.entity.PayParam
import com.bl.pay.entity.ResponseEntity
import com.bl.pay.ui.WebViewPayUi
import com.google.gson.JsonParser
import java.lang.ref.WeakReference
import java.net.URLEncoder

internal class DigitalPay(act: WeakReference<Activity>, data: BLPayData, param: PayParam) :
    PayAction(data, param) {
    private var activityRef: WeakReference<Activity> = act

    override fun onPay() {
        data.resultQ.reset()
        data.resultQ.observeOnce { onResponse(it) }
        data.countdownValue.setValue(15)
    }

    override fun onResponse(resp: ResponseEntity) {
        when (resp.code) {
            "0000" -> {
                val data = resp.jsonObject
                if (data != null) {
                    val ePayParamData = data["ParamData"].asString
                    val sb = StringBuilder()
                    val json = JsonParser().parse(ePayParamData)
                    val jsonObject = json.asJsonObject
                    var rul = ""
                    if (jsonObject != null) {
                        // Empty when the key is absent. When present it is also sent in the query,
                        // because the loop below covers every key.
                        rul = jsonObject.get("pageReturnUrl")?.asString ?: ""
                        for (key in jsonObject.keySet()) {
                            // Example: {"a":"x y","b":"1"} gives "a=x+y&b=1", since URLEncoder
                            // turns a space into "+". Non-ASCII text is percent-encoded as GBK
                            // bytes.
                            sb.append(if (sb.isEmpty()) "" else "&")
                            sb.append(key).append("=")
                                .append(URLEncoder.encode(jsonObject[key].asString, "GBK"))
                        }
                    }
                    val activity = activityRef.get()

                    val ePayPayUrl = data["RedirectUrl"].asString
                    val intent = Intent(activity, WebViewPayUi::class.java)
                    intent.putExtra("url", ePayPayUrl)
                    intent.putExtra("param", sb.toString())
                    intent.putExtra(
                        "pageReturnUrl",
                        rul
                    )
                    intent.putExtra("title", "数字人民币支付")
                    // If the activity was collected, no page opens, but loading is still cleared
                    // below.
                    activity?.startActivityForResult(intent, 200)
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
