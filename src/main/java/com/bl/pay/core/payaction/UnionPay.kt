/*
 * Starts UnionPay payment. On each call, onPay resets unionPayResult and registers an observeOnce
 * handler before setting countdownValue to 4, so responses are handled only after that
 * registration. A "1018" response carrying a non-empty orderInfo string launches the UnionPay SDK;
 * when sePay is true, this uses startSEPay with param.seType. Any other case shows an error.
 * onActivityResult then reads the pay_result extra from the returned intent.
 */
package com.bl.pay.core.payaction

import android.app.Activity
import android.content.Intent
import android.text.TextUtils

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig

import com.bl.pay.BLPayData
import com.bl.pay.entity.PayParam
import com.bl.pay.entity.ResponseEntity
import com.unionpay.UPPayAssistEx

import java.lang.ref.WeakReference

class UnionPay(private val activityRef: WeakReference<Activity>,
               private val sePay: Boolean,
               data: BLPayData,
               param: PayParam) : PayAction(data, param) {

    override fun onPay() {
        data.unionPayResult.reset()
        data.unionPayResult.observeOnce {
            onResponse(it)
        }
        data.countdownValue.setValue(4)
    }

    override fun onResponse(resp: ResponseEntity) {
        if (TextUtils.equals("1018", resp.code)) {
            val orderInfo = resp.jsonObject
            val payData = orderInfo?.get("orderInfo")?.asString
            if (!TextUtils.isEmpty(payData)) {
                // The mode string passed to the SDK depends only on the environment: "sit" gives
                // "01", and any other value gives "00".
                val mPayType = if ("sit" == NetworkConfig.getEnvironment()) {
                    "01"
                } else {
                    "00"
                }
                if (sePay) {
                    UPPayAssistEx.startSEPay(activityRef.get(), null, null, payData, mPayType, param.seType)
                } else {
                    UPPayAssistEx.startPay(activityRef.get(), null, null, payData, mPayType)
                }
            } else {
                showError(noOrderMessage)
            }
        } else {
            showError(resp.msg)
        }
        data.loading.setValue(false)
    }

    override fun onActivityResult(requestCode: Int, intent: Intent?) {
        val result = intent?.getStringExtra("pay_result")
        if (result != null) {
            // Only "success" dispatches. "fail" shows failMessage, while "cancel", any other value
            // or a missing extra leaves state unchanged.
            when (result) {
                "success" -> dispatchResult()
                "fail" -> showError(failMessage)
                "cancel" -> {
                }
            }
        }
    }

}
