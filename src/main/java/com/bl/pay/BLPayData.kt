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
    val payResult: BodyData<ResponseEntity> = BodyData()
    val submitResult: BodyData<ResponseEntity> = BodyData()
    val confirmResult: BodyData<ResponseEntity> = BodyData()
    val verifyResult: BodyData<ResponseEntity> = BodyData()
    val checkResult: BodyData<ResponseEntity> = BodyData()

    val queryResult: BodyData<ResponseEntity> = BodyData()
    val queryDetail: BodyData<ResponseEntity> = BodyData()
    val queryState: BodyData<ResponseEntity> = BodyData()

    val prepareResult: BodyData<ResponseEntity> = BodyData()
    val createResult: BodyData<ResponseEntity> = BodyData()
    val updateResult: BodyData<ResponseEntity> = BodyData()
    val refreshResult: BodyData<ResponseEntity> = BodyData()
    val syncResult: BodyData<ResponseEntity> = BodyData()

    /**
     * These hold plain values rather than ResponseEntity results.
     */
    val message: BodyData<String> = BodyData()

    val countdownValue: BodyData<Int> = BodyData()
    val hint: BodyData<String> = BodyData()
    val enabled: BodyData<Boolean> = BodyData()

}
