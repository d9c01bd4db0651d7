/*
 * Starts WeChat payment: construction subscribes to data.wechatResult, and onPay sets
 * countdownValue to 1. A "1018" response whose ParamData deserializes into a WechatReq is copied
 * field by field into a PayReq and sent through the IWXAPI. Other codes show the response message,
 * and loading is cleared for every response. Pressing back and the sit-environment shortcut both
 * end in the debounced dispatchResult.
 */
package com.bl.pay.core.payaction

import android.text.TextUtils

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig

import com.bl.pay.BLPayData
import com.bl.pay.entity.PayParam
import com.bl.pay.entity.ResponseEntity
import com.bl.pay.entity.WechatReq
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.quasato.assignor.Assignor

class WeChatPay(private val wechatApi: IWXAPI,
                data: BLPayData,
                param: PayParam) : PayAction(data, param) {

    init {
        observeResponse(data.wechatResult)
    }

    override fun onPay() {
        data.countdownValue.setValue(1)
    }

    override fun onResponse(resp: ResponseEntity) {
        if (TextUtils.equals("1018", resp.code)) {
            val orderInfo = resp.jsonObject
            val content = orderInfo?.get("ParamData")?.asString
            if (!TextUtils.isEmpty(content)) {
                // content!! holds because isEmpty returned false just above, which also rules out
                // null.
                val wechatReq: WechatReq? = Assignor.deserialize<WechatReq>(content!!) {}
                if (wechatReq != null) {
                    val request = PayReq()
                    request.appId = wechatReq.appid
                    request.packageValue = wechatReq.`package`
                    request.partnerId = wechatReq.partnerid
                    request.prepayId = wechatReq.prepayid
                    request.nonceStr = wechatReq.noncestr
                    request.sign = wechatReq.sign
                    request.timeStamp = wechatReq.timestamp
                    // If ParamData is missing or empty, or deserializes to null, no request is
                    // sent and no error message is set.
                    wechatApi.sendReq(request)
                }
            }
        } else {
            showError(resp.msg)
        }
        data.loading.setValue(false)
        // In the sit environment the result is dispatched right away
        if (TextUtils.equals(NetworkConfig.getEnvironment(), "sit")) {
            onBack()
        }
    }

    override fun onBack() {
        dispatchResult()
    }

}
