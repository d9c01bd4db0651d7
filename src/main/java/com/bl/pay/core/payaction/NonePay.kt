package com.bl.pay.core.payaction

import com.bl.pay.BLPayData
import com.bl.pay.entity.PayParam
import com.bl.pay.entity.ResponseEntity

/**
 * Payment handler that only shows a message asking to update the app.
 */
internal class NonePay(model: BLPayData, param: PayParam) : PayAction(model, param) {
    override fun onResponse(resp: ResponseEntity) {}

    /**
     * This method never contacts a payment channel; it only posts the update prompt and clears
     * loading.
     */
    override fun onPay() {
        data.errorMessage.setValue("请更新APP版本后使用")
        data.loading.setValue(false)
    }
}
