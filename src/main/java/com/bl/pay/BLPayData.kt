package com.bl.pay

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean
import com.bl.pay.entity.PayMethodGroup
import com.bl.pay.entity.ResponseEntity
import com.quasato.assignor.BodyData
import com.quasato.assignor.BodyModel

/**
 * Result slots for the pay screen, one BodyData per request outcome, grouped by kind of request.
 */
class BLPayData : BodyModel() {
    val advList: BodyData<List<AdvListBean>> = BodyData()
    val payMethodGroups: BodyData<List<PayMethodGroup>> = BodyData()

    /** The CC call id that the result goes back to. */
    val callerId: BodyData<String> = BodyData()
    /** A tip to show. */
    val errorMessage: BodyData<String> = BodyData()
    /** The loading dialog shows while true. */
    val loading: BodyData<Boolean> = BodyData()
    /** The next request to send; the codes are listed in BLPayVM. */
    val countdownValue: BodyData<Int> = BodyData()

    /** The order state query. */
    val resultE: BodyData<ResponseEntity> = BodyData()
    val wechatResult: BodyData<ResponseEntity> = BodyData()
    /** Alipay. */
    val resultF: BodyData<ResponseEntity> = BodyData()
    /** BestPay. */
    val resultN: BodyData<ResponseEntity> = BodyData()
    val unionPayResult: BodyData<ResponseEntity> = BodyData()
    val okPayResult: BodyData<ResponseEntity> = BodyData()
    val abcPayResponse: BodyData<ResponseEntity> = BodyData()
    val abcInstallmentResponse: BodyData<ResponseEntity> = BodyData()
    val abcCreditResponse: BodyData<ResponseEntity> = BodyData()
    val aliAntResponse: BodyData<ResponseEntity> = BodyData()
    /** CCB pay. */
    val resultP: BodyData<ResponseEntity> = BodyData()
    /** CCB installments, list and pay. */
    val resultI: BodyData<ResponseEntity> = BodyData()
    /** CCB digital yuan. */
    val resultQ: BodyData<ResponseEntity> = BodyData()
}
