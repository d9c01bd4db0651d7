/*
 * Runs the OK payment flow: construction subscribes to data.okPayResult so every emitted response
 * reaches onResponse, and onPay sets countdownValue to 8. A "0000" response opens WebViewPayUi
 * with the redirect URL, a flattened parameter string and the pageReturnUrl. Returning from that
 * screen and pressing back both end in the debounced dispatchResult from PayAction. Any other code
 * shows the response message, and loading is cleared in both cases.
 */
package com.bl.pay.core.payaction

import android.app.Activity
import android.content.Intent

import com.bl.pay.BLPayData
import com.bl.pay.entity.PayParam
import com.bl.pay.entity.ResponseEntity
import com.bl.pay.ui.WebViewPayUi
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import java.lang.ref.WeakReference
import java.net.URLEncoder

class OKPay(private val activityRef: WeakReference<Activity>,
            data: BLPayData,
            param: PayParam) : PayAction(data, param) {

    init {
        observeResponse(data.okPayResult)
    }

    override fun onPay() {
        data.countdownValue.setValue(8)
    }

    override fun onResponse(resp: ResponseEntity) {
        when (resp.code) {
            "0000" -> {
                resp.jsonObject?.run {
                    val params = get("ParamData").asString
                    var okParam = ""
                    var pageReturnUrl = ""
                    val parser = JsonParser()
                    // ParamData carries JSON text rather than an object, so it is parsed a second
                    // time to reach the individual parameters.
                    val contentArray: JsonObject? = parser.parse(params).asJsonObject
                    // Flatten the payment parameters into a GBK-encoded query string
                    contentArray?.run {
                        pageReturnUrl = get("pageReturnUrl").asString
                        val keys = contentArray.keySet()
                        for (item in keys) {
                            // The separator goes before every pair except the first, so keys a and
                            // b with values 1 and 2 give a=1&b=2; keys are appended as they are
                            // and only values pass through URLEncoder.
                            okParam += (if (okParam.isNotEmpty()) "&" else "")
                            okParam += item
                            okParam += "="
                            val value = get(item).asString
                            val encodeValue = URLEncoder.encode(value, "GBK")
                            okParam += encodeValue
                        }
                    }
                    val redirectUrl = get("RedirectUrl").asString
                    // If the activity has already been collected, no screen is launched, but
                    // loading is still cleared below.
                    activityRef.get()?.run {
                        val intent = Intent(this, WebViewPayUi::class.java)
                        intent.putExtra("url", redirectUrl)
                        intent.putExtra("param", okParam)
                        intent.putExtra("pageReturnUrl", pageReturnUrl)
                        intent.putExtra("title", "OK支付")
                        // The request code is not checked when the screen returns, because
                        // onActivityResult dispatches for any result.
                        startActivityForResult(intent, 200)
                    }
                }
            }
            else -> showError(resp.msg)
        }
        data.loading.setValue(false)
    }

    override fun onBack() {
        dispatchResult()
    }

    override fun onActivityResult(requestCode: Int, intent: Intent?) {
        dispatchResult()
    }

}
