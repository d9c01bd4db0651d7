/*
 * Runs the ABC installment flow on top of AbcPay. The first onPay sets countdownValue to 10. A
 * response with code "00100000" carries the installment list, which is parsed, stored in the
 * picker and shown. Picking a plan stores its period in param, sets countdownValue to 7 and turns
 * loading on. Any other code goes to AbcPay.onResponse, as do back presses and activity results.
 * Once the list is loaded, later onPay calls reopen the picker without a new request.
 */
package com.bl.pay.core.payaction

import android.app.Activity
import android.content.Intent

import com.bl.pay.BLPayData
import com.bl.pay.entity.PayParam
import com.bl.pay.entity.ResponseEntity
import com.bl.pay.ui.InstallmentPayUi
import com.bl.pay.utils.InstallmentKit

import java.lang.ref.WeakReference

class AbcInstallmentPay(
    act: WeakReference<Activity>,
    data: BLPayData,
    param: PayParam
) : PayAction(data, param) {

    private var activityRef = act
    /**
     * The picker is built with the activity as it is at construction, so it may hold null if the
     * activity is already gone.
     */
    private val installmentUi = InstallmentPayUi(act.get())
    private val abcPay: AbcPay = AbcPay(activityRef, data, param)

    init {
        observeResponse(data.abcInstallmentResponse)
    }

    private fun showInstallmentUi() {
        val decor = activityRef.get()?.window?.decorView
        installmentUi.show(decor) { entity ->
            param.instalPeriod = entity.installPeriod
            data.countdownValue.setValue(7)
            data.loading.setValue(true)
        }
    }

    override fun onBack() {
        abcPay.onBack()
    }

    override fun onActivityResult(requestCode: Int, intent: Intent?) {
        abcPay.onActivityResult(requestCode, intent)
    }

    override fun onResponse(resp: ResponseEntity) {
        // Only "00100000" means an installment list; every other code, success or failure, is
        // handled as an ordinary ABC pay response.
        if (resp.code != "00100000") {
            abcPay.onResponse(resp)
        } else {
            resp.jsonObject?.let {
                val entities = InstallmentKit.parseInstallments(it)
                installmentUi.setEntities(entities)
                showInstallmentUi()
            }
        }
        // Loading is cleared after every response, including the path where AbcPay has already
        // cleared it.
        data.loading.setValue(false)
    }

    override fun onPay() {
        // hasEntries is true only after an "00100000" response has filled the picker.
        if (installmentUi.hasEntries()) {
            showInstallmentUi()
            data.loading.setValue(false)
        } else {
            data.countdownValue.setValue(10)
        }
    }
}
