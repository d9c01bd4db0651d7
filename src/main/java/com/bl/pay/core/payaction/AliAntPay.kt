/*
 * Offers Alipay installment plans built from param.needPay, then pays through AliPay. onPay shows
 * the picker. A pick stores the period in param, sets countdownValue to 5 and turns loading on.
 * Responses from data.aliAntResponse go to AliPay.onResponse, and loading is then cleared.
 */
package com.bl.pay.core.payaction

import android.app.Activity

import com.bl.pay.BLPayData
import com.bl.pay.entity.PayParam
import com.bl.pay.entity.ResponseEntity
import com.bl.pay.ui.InstallmentPayUi
import com.bl.pay.utils.InstallmentKit

import java.lang.ref.WeakReference

class AliAntPay(
    act: WeakReference<Activity>,
    data: BLPayData,
    param: PayParam
) : PayAction(data, param) {

    private var activityRef = act
    private val installmentUi = InstallmentPayUi(act.get())
    private val aliPay = AliPay(activityRef, data, param)

    init {
        observeResponse(data.aliAntResponse)
        // Plans are built once, from needPay at construction, so later changes to needPay are not
        // reflected.
        installmentUi.setEntities(InstallmentKit.createInstallments(param.needPay))
    }

    override fun onResponse(resp: ResponseEntity) {
        aliPay.onResponse(resp)
        data.loading.setValue(false)
    }

    override fun onPay() {
        val decor = activityRef.get()?.window?.decorView
        installmentUi.show(decor) { entity ->
            param.instalPeriod = entity.installPeriod
            data.countdownValue.setValue(5)
            data.loading.setValue(true)
        }
        // Loading is cleared right after the picker opens, because no request is pending until a
        // plan is picked.
        data.loading.setValue(false)
    }

}
