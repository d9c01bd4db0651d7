/*
 * Drives an ABC bank payment from a single response. onPay resets data.abcPayResponse, registers a
 * one-shot observer on it, then sets countdownValue to 6. A "0000" response holds RedirectUrl and
 * ParamData, a JSON string whose TOKEN field is extracted. If the ABC app is available, it is
 * started with that token and AbcRespUi's class name. Otherwise WebViewPayUi opens the redirect
 * URL for result code 200. Back presses and any activity result both lead to dispatchResult. Other
 * codes show the response message.
 */
package com.bl.pay.core.payaction

import android.app.Activity
import android.content.Intent

import com.bl.pay.BLPayData
import com.bl.pay.entity.PayParam
import com.bl.pay.entity.ResponseEntity
import com.bl.pay.ui.AbcRespUi
import com.bl.pay.ui.WebViewPayUi
import com.example.caller.BankABCCaller
import com.google.gson.JsonParser

import java.lang.ref.WeakReference

class AbcPay(
    act: WeakReference<Activity>,
    data: BLPayData,
    param: PayParam
) : PayAction(data, param) {

    private var activityRef = act

    override fun onBack() {
        // Back ignores the current step and always dispatches the result.
        dispatchResult()
    }

    override fun onActivityResult(requestCode: Int, intent: Intent?) {
        // The request code and intent are not checked, so any returning activity triggers
        // dispatchResult.
        dispatchResult()
    }

    override fun onResponse(resp: ResponseEntity) {
        resp.code.let { code ->
            if (code != "0000") {
                showError(resp.msg)
            } else {
                resp.jsonObject?.let {
                    // ParamData is a string that holds JSON, so it needs its own parse. For
                    // example {"TOKEN":"t1"} gives the token "t1".
                    val paramData = it.get("ParamData").asString
                    val arr = JsonParser().parse(paramData)
                    val token = arr.asJsonObject.get("TOKEN").asString
                    val redirectUrl = it.get("RedirectUrl").asString + "?TOKEN=" + token
                    val ctx = activityRef.get()
                    // When the activity is gone, ctx is null and the web view start below is
                    // skipped by the safe call.
                    if (BankABCCaller.isBankABCAvaiable(ctx)) {
                        BankABCCaller.startBankABC(
                            ctx,
                            ctx?.packageName,
                            AbcRespUi::class.java.name,
                            "pay",
                            token
                        )
                    } else {
                        val title = param.title
                        val intent = Intent(ctx, WebViewPayUi::class.java)
                        intent.putExtra("url", redirectUrl)
                        intent.putExtra("param", "")
                        // The web page gets a fixed blmodule return URL and an empty param extra.
                        intent.putExtra("pageReturnUrl", "blmodule://ibaiLian/cashier")
                        intent.putExtra("title", title)
                        ctx?.startActivityForResult(intent, 200)
                    }
                }
            }
        }
        // Loading is cleared on every response, whether it was an error or a launch.
        data.loading.setValue(false)
    }

    override fun onPay() {
        // Resetting before observeOnce is registered means the observer handles a response to this
        // onPay call.
        data.abcPayResponse.reset()
        data.abcPayResponse.observeOnce { resp ->
            onResponse(resp)
        }
        data.countdownValue.setValue(6)
    }
}
