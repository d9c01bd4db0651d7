/*
 * Runs the credit flow for either the "abc" or the "ccb" platform, chosen case-insensitively from
 * param.platForm. Responses arrive from data.abcCreditResponse: code "0000" goes to AbcPay or
 * CcbPay, and any other code finishes the activity with failMessage. Back presses and activity
 * results are forwarded the same way. A platform other than the two names makes these methods do
 * nothing.
 */
package com.bl.pay.core.payaction

import android.app.Activity
import android.content.Intent

import com.bl.pay.BLPayData
import com.bl.pay.entity.PayParam
import com.bl.pay.entity.ResponseEntity
import com.bl.pay.utils.ResultUtils

import java.lang.ref.WeakReference

class AbcCreditPay(
    act: WeakReference<Activity>,
    data: BLPayData,
    param: PayParam
) : PayAction(data, param) {
    private var activityRef = act
    private val abcPay: AbcPay = AbcPay(act, data, param)
    private val ccbPay: CcbPay = CcbPay(activityRef, data, param)

    init {
        observeResponse(data.abcCreditResponse)
    }

    override fun onBack() {
        // Lowercasing lets "ABC" or "Ccb" select a delegate; any other value falls through with no
        // action.
        when (param.platForm.lowercase()) {
            "abc" -> {
                abcPay.onBack()
            }
            "ccb" -> {
                ccbPay.onBack()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, intent: Intent?) {
        when (param.platForm.lowercase()) {
            "abc" -> {
                abcPay.onActivityResult(requestCode, intent)
            }
            "ccb" -> {
                ccbPay.onActivityResult(requestCode, intent)
            }
        }
    }

    override fun onResponse(resp: ResponseEntity) {
        if (resp.code == "0000") {
            when (param.platForm.lowercase()) {
                "abc" -> {
                    abcPay.onResponse(resp)
                }
                "ccb" -> {
                    ccbPay.onResponse(resp)
                }
            }
        } else {
            // The activity comes from a weak reference and may be null by this point; it is passed
            // on as is.
            ResultUtils.finishWithFailure(
                activityRef.get(),
                data.callerId,
                failMessage
            )
        }
    }

    override fun onPay() {
        // onPay only sets countdownValue to 11. The response reaches onResponse through the
        // observer registered in init.
        data.countdownValue.setValue(11)
    }
}
