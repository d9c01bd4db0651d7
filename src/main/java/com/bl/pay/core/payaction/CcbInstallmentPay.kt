/*
 * Puts an installment picker in front of a CCB payment and hands the rest to an inner CcbPay built
 * from the same activity, data and param. Responses arrive through resultI, which is observed from
 * construction. onPay shows the picker if it already holds entries; otherwise it sets
 * countdownValue to 14. A response with code "00100000" fills the picker via InstallmentKit and
 * shows it. Every other code, back and activity result goes to ccbPay.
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

internal class CcbInstallmentPay(act: WeakReference<Activity>, data: BLPayData, param: PayParam) :
    PayAction(data, param) {

    private var activityRef: WeakReference<Activity> = act
    /**
     * Built once from the activity as it is at construction, so its entries persist across later
     * onPay calls.
     */
    private val installmentUi = InstallmentPayUi(act.get())
    private val ccbPay: CcbPay = CcbPay(activityRef, data, param)

    init {
        observeResponse(data.resultI)
    }

    override fun onPay() {
        if (installmentUi.hasEntries()) {
            showUi()
            data.loading.setValue(false)
        } else {
            data.countdownValue.setValue(14)
        }
    }

    private fun showUi() {
        val activity = activityRef.get()
        // Choosing an entry stores its period in param, then sets countdownValue to 13 and loading
        // to true.
        installmentUi.show(activity?.window?.decorView) {
            param.instalPeriod = it.installPeriod
            data.countdownValue.setValue(13)
            data.loading.setValue(true)
        }
    }

    override fun onResponse(resp: ResponseEntity) {
        when (resp.code) {
            "00100000" -> {
                val data = resp.jsonObject
                if (data != null) {
                    val entities = InstallmentKit.parseInstallments(data)
                    installmentUi.setEntities(entities)
                    showUi()
                }
            }
            else -> {
                ccbPay.onResponse(resp)
            }
        }
        // Cleared after every response, including the ones forwarded to ccbPay, which clears it
        // too.
        data.loading.setValue(false)
    }

    override fun onBack() {
        ccbPay.onBack()
    }

    override fun onActivityResult(resultCode: Int, data: Intent?) {
        ccbPay.onActivityResult(resultCode, data)
    }
}
