/*
 * Holds one observable BodyData slot for each card payment request's result, plus discount data
 * and the SMS countdown. BLCardVM hands each slot to BLCardModel as the target of a request and
 * observes it to react to the result.
 */
package com.bl.pay

import com.bl.pay.entity.DiscountEntity
import com.bl.pay.entity.ResponseEntity
import com.quasato.assignor.BodyData
import com.quasato.assignor.BodyModel

class BLCardData : BodyModel() {
    val cardPay: BodyData<ResponseEntity> = BodyData()
    val accountPay: BodyData<ResponseEntity> = BodyData()
    val smsCode: BodyData<ResponseEntity> = BodyData()
    val authPay: BodyData<ResponseEntity> = BodyData()
    val discountPay: BodyData<ResponseEntity> = BodyData()
    val cardNoPay: BodyData<ResponseEntity> = BodyData()
    val pwdPay: BodyData<ResponseEntity> = BodyData()
    val integralPay: BodyData<ResponseEntity> = BodyData()
    val discountData: BodyData<DiscountEntity> = BodyData()
    val countdown: BodyData<Int> = BodyData()
}
