/*
 * Reports a payment's outcome to whoever started it and closes the activity, and provides two
 * time-based gates against repeated taps. When a call id is present, the result goes back through
 * CC. Otherwise it is set as result code 20 with PayStatue "1" for success or "2" for failure. The
 * gate timestamps are shared static fields.
 */
package com.bl.pay.utils

import android.app.Activity
import android.content.Intent
import cn.com.ixrarex.bailianmobile.libs.component.CC
import cn.com.ixrarex.bailianmobile.libs.component.CCResult
import com.quasato.assignor.BodyData
import org.json.JSONObject

/**
 * 支付结果处理
 */
object ResultUtils {
    /**
     * Time in milliseconds of the last call to pass each gate. Both start at zero, so the first
     * check always passes.
     */
    @JvmField
    var lastDebounce500Time = 0L
    @JvmField
    var lastDebounce150Time = 0L
    
    @JvmStatic
    fun finishWithSuccess(
        act: Activity?,
        callId: BodyData<String>,
        payAmt: String,
        discountAmt: String,
        payType: String
    ) {
        // With both a call id and an activity, the result goes back through CC.sendCCResult and
        // the intent path is skipped. With a null activity nothing is reported.
        callId.getValue()?.let {
            if (act != null) {
                val obj = JSONObject()
                obj.put("payAmt", payAmt)
                obj.put("DiscountAmt", discountAmt)
                obj.put("userPayType", payType)
                obj.put("Message", "支付成功")
                CC.sendCCResult(it, CCResult.success(obj))
                act.finish()
                return
            }
        }

        val intent = Intent().apply {
            putExtra("payAmt", payAmt)
            putExtra("DiscountAmt", discountAmt)
            putExtra("userPayType", payType)
            putExtra("PayStatue", "1")
            putExtra("Message", "支付成功")
        }
        act?.apply {
            setResult(20, intent)
            finish()
        }
    }

    @JvmStatic
    fun finishWithFailure(
        act: Activity?,
        callId: BodyData<String>,
        msg: String
    ) {
        // Same routing as finishWithSuccess, with msg sent as the CC error or as the Message
        // extra.
        callId.getValue()?.let {
            if (act != null) {
                CC.sendCCResult(it, CCResult.error(msg))
                act.finish()
                return
            }
        }

        val intent = Intent().apply {
            putExtra("PayStatue", "2")
            putExtra("Message", msg)
        }
        act?.apply {
            setResult(20, intent)
            finish()
        }
    }

    @JvmStatic
    fun passesDebounce150(): Boolean {
        val now = System.currentTimeMillis()
        var EXIT_TIME = now - lastDebounce150Time
        // Only a passing call moves the timestamp: with a pass at 1000 ms, a call at 1100 is
        // refused and one at 1151 passes.
        if (EXIT_TIME > 150) {
            lastDebounce150Time = now
            return true
        }
        return false
    }

    @JvmStatic
    fun passesDebounce500(): Boolean {
        val now = System.currentTimeMillis()
        var EXIT_TIME = now - this.lastDebounce500Time
        if (EXIT_TIME > 500) {
            this.lastDebounce500Time = now
            return true
        }
        return false
    }
}
