/*
 * Builds request bodies for cashier and payment calls and hands them to HttpClient, with most
 * public methods passing the parsed result to a BodyData through setValue. The submit*Pay methods
 * start from HttpClient.buildAmountParam, or from buildParamEntity, which adds goodsTag. Each sets
 * a tranType and bankInstNo plus channel-specific fields, then posts to HttpClient.payUrl with
 * sendSignedRequest. getPayMethod and getResource send JSON strings through sendRequest, and
 * submitInstallmentInfo sends a JsonObject through requestHttp. The class keeps no mutable state,
 * so calls need no order; cashierUrl is the only shared value.
 */
package com.bl.pay.core

import android.text.TextUtils
import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean
import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.OtherResourceBean
import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.ResourceBean
import com.bl.pay.entity.ParamEntity
import com.bl.pay.entity.PayMethodGroup
import com.bl.pay.entity.PayParam
import com.bl.pay.entity.ResponseEntity
import com.bl.pay.utils.HttpClient
import com.bl.pay.utils.NumberUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.quasato.assignor.BodyData

class PayModel {
    /**
     * Deep link sent as marFrontUrl by the ABC, CCB, EPay and OK submitters; the union and wechat
     * paths leave marFrontUrl as buildAmountParam set it.
     */
    private val cashierUrl = "blmodule://ibaiLian/cashier"

    /**
     * Shared base for submitPreOrder, submitUnionPay and submitWechatPay: overrides remoteAddr
     * with a fixed value and copies goodsTag only when non-empty, so an empty or null tag keeps
     * whatever buildAmountParam produced.
     */
    private fun buildParamEntity(pay: PayParam): ParamEntity {
        val paramEntity = HttpClient.buildAmountParam(pay)
        paramEntity.remoteAddr = "192.168.36.63"

        if (!TextUtils.isEmpty(pay.goodsTag)) {
            paramEntity.goodsTag = pay.goodsTag
        }
        return paramEntity
    }


    /**
     * Sends a signed pre-order with tranType 0039 and an empty bankInstNo; callers get no result
     * back, and the trailing false is passed straight through to sendSignedRequest.
     */
    fun submitPreOrder(pay: PayParam) {
        val url = "${baseUrl}CTITS/service/rest/forward/syn/000000000006/0/0/0/0/0"
        val paramEntity = buildParamEntity(pay)
        paramEntity.tranType = "0039"
        paramEntity.bankInstNo = ""
        HttpClient.sendSignedRequest(url, paramEntity, {

        }, false)
    }

    /**
     * Queries the order with tranType 0502, starting from buildBaseParam rather than
     * buildAmountParam, and forwards the response to respond unchanged.
     */
    fun getOrderInfo(pay: PayParam, respond: BodyData<ResponseEntity>) {
        val url = "${baseUrl}CTITS/service/rest/forward/syn/000000000060/0/0/0/0/0"
        val paramEntity = HttpClient.buildBaseParam(pay)
        paramEntity.tranType = "0502"
        HttpClient.sendSignedRequest(url, paramEntity, {
            respond.setValue(it)
        })
    }

    /**
     * 提交分期数据
     */
    fun submitInstallmentInfo(
        pay: PayParam,
        platForm: String,
        respond: BodyData<ResponseEntity>
    ) {
        val url = "${baseUrl}CTITS/service/rest/forward/syn/000000000197/0/0/0/0/0"
        // Built as a plain JsonObject and sent through requestHttp rather than as a signed
        // ParamEntity.
        val paramEntity = JsonObject()
        paramEntity.addProperty("method", "periodClaForPal")
        // toPlainString writes the amount without exponent notation, e.g. a BigDecimal of 1E+2 is
        // sent as "100".
        paramEntity.addProperty(
            "payAmt",
            NumberUtils.getMoney(pay.needPay).toPlainString()
        )
        paramEntity.addProperty("merId", pay.merId)
        paramEntity.addProperty("platForm", platForm)
        HttpClient.requestHttp(url, paramEntity.toString(),{
            respond.setValue(it)
        },false)
    }


    /**
     * Only the first entry of otherResource is used, and respond fires only when that entry has a
     * non-empty advList; a null resource list, an empty list or an empty advList leaves respond
     * uncalled.
     */
    fun getResource(resourceId: String, respond: BodyData<List<AdvListBean>>) {
        HttpClient.sendRequest<ResourceBean>(
            "app/site/queryCutAdDeploy.htm",
            "{\"otherresource\":{\"resourceId\":\"" + resourceId + "\"},\"activity\":[]}",
            response = {
            var data: OtherResourceBean? = null
            val otherResource = it.otherResource
            if (otherResource != null) {
                // getOrNull returns null on an empty list instead of throwing, which the check
                // below relies on.
                data = otherResource.getOrNull(0)
            }

            if (data != null && data.advList != null && !data.advList.isEmpty()) {
                respond.setValue(data.advList)
            }
        })
    }

    fun getPayMethod(pay: PayParam, respond: BodyData<List<PayMethodGroup>>) {

        //可支付类型
        val userType = JsonObject()

        // seType is added only when non-empty, so the key is absent rather than blank.
        if (!TextUtils.isEmpty(pay.seType)) {
            userType.addProperty("androidSeType", pay.seType)
        }
        //排除不可支持
        var array = pay.splitExcludeTemplate()
        // A null split result omits excludeTemplate entirely; a non-null one always adds the
        // array, dropping blank entries, e.g. ["a", "", "b"] sends ["a","b"].
        if (array != null) {
            val excludeArray = JsonArray()
            array.forEach {
                if (!TextUtils.isEmpty(it)) {
                    excludeArray.add(it)
                }
            }
            userType.add("excludeTemplate", excludeArray)
        }

        // Fixed query values sent with every request, independent of the PayParam.
        userType.addProperty("version", "20210519")
        userType.addProperty("blchannelId", "1")
        //业务类型
        userType.addProperty("busiType", "0001")
        //商户号
        userType.addProperty("merId", pay.merId)
        userType.addProperty("supportAfbApp", "Y")
        //过滤applePay
        userType.addProperty("supportApplePay", "N")


        // The parsed groups go to respond unchanged; on failure respond is not called.
        HttpClient.sendRequest<List<PayMethodGroup>>(
            "app/syn/queryPayType.htm",
            userType.toString(),
            response = {
                respond.setValue(it)
            },
            failure = { _, _ ->

            }
        )
    }


    /**
    农行分期
     */
    fun submitABCInstallmentPay(pay: PayParam, respond: BodyData<ResponseEntity>) {
        val paramEntity = HttpClient.buildAmountParam(pay)
        // An empty or null sku selects 0060; any sku selects 0007.
        paramEntity.tranType = if (TextUtils.isEmpty(pay.sku)) "0060" else "0007"
        paramEntity.bankInstNo = "700000000000028"
        paramEntity.marFrontUrl = cashierUrl
        paramEntity.instalPeriod = pay.instalPeriod
        paramEntity.instalPeriodPlat = pay.platForm
        // The item fields are filled only when instalId is present; without it only the period
        // fields above distinguish this request from submitABCPay.
        if (!TextUtils.isEmpty(pay.instalId)) {
            paramEntity.bankId = "0"
            paramEntity.remoteAddr = "203.0.113.18"
            paramEntity.sku = pay.sku
            paramEntity.instalId = pay.instalId
        }
        HttpClient.sendSignedRequest(HttpClient.payUrl, paramEntity, response = {
            respond.setValue(it)
        })
    }

    /**
    农行支付
     */
    fun submitABCPay(pay: PayParam, respond: BodyData<ResponseEntity>) {
        val paramEntity = HttpClient.buildAmountParam(pay)
        // Only a payType exactly equal to abcdcpay selects 0081; any other value, including null,
        // selects 0052.
        paramEntity.tranType = if (TextUtils.equals(pay.payType, "abcdcpay")) "0081" else "0052"
        paramEntity.bankInstNo = "700000000000028"
        paramEntity.marFrontUrl = cashierUrl
        HttpClient.sendSignedRequest(HttpClient.payUrl, paramEntity, response = {
            respond.setValue(it)
        })
    }

    /**
    支付宝花呗支付
     */
    fun submitAliAntPay(pay: PayParam, respond: BodyData<ResponseEntity>) {
        val paramEntity = HttpClient.buildAmountParam(pay)
        paramEntity.tranType = "0056"
        paramEntity.bankInstNo = "700000000000010"
        // commodityMsg travels in merResv, as in submitAliPay.
        paramEntity.merResv = pay.commodityMsg
        paramEntity.instalPeriod = pay.instalPeriod

        HttpClient.sendSignedRequest(HttpClient.payUrl, paramEntity, response = {
            respond.setValue(it)
        })
    }

    fun submitAliPay(pay: PayParam, respond: BodyData<ResponseEntity>) {
        val paramEntity = HttpClient.buildAmountParam(pay)
        // A caller-supplied tranType wins; null or empty falls back to 0024.
        paramEntity.tranType = if (TextUtils.isEmpty(pay.tranType)) "0024" else pay.tranType
        paramEntity.bankInstNo = "700000000000010"
        paramEntity.merResv = pay.commodityMsg
        // industryRefluxInfo is copied only when non-empty.
        if (!TextUtils.isEmpty(pay.industryRefluxInfo)) {
            paramEntity.industryRefluxInfo = pay.industryRefluxInfo
        }
        // orderExpiryEndTime is copied as-is, including null.
        paramEntity.payTimeOut = pay.orderExpiryEndTime
        HttpClient.sendSignedRequest(HttpClient.payUrl, paramEntity, response = {
            respond.setValue(it)
        })
    }

    /**
    建行数字支付
     */
    fun submitCCBDigitalPay(pay: PayParam, respond: BodyData<ResponseEntity>) {
        val paramEntity = HttpClient.buildAmountParam(pay)
        paramEntity.tranType = "0082"
        paramEntity.bankInstNo = "700000000000035"
        paramEntity.marFrontUrl = cashierUrl

        HttpClient.sendSignedRequest(HttpClient.payUrl, paramEntity, response = {
            respond.setValue(it)
        })
    }

    /**
     * Same as submitCCBPay except for tranType 0072 and the added instalPeriod.
     */
    fun submitCCBInstallmentPay(pay: PayParam, respond: BodyData<ResponseEntity>) {
        val paramEntity = HttpClient.buildAmountParam(pay)
        paramEntity.tranType = "0072"
        paramEntity.bankInstNo = "700000000000035"
        paramEntity.marFrontUrl = cashierUrl
        paramEntity.instalPeriod = pay.instalPeriod

        HttpClient.sendSignedRequest(HttpClient.payUrl, paramEntity, response = {
            respond.setValue(it)
        })
    }

    fun submitCCBPay(pay: PayParam, respond: BodyData<ResponseEntity>) {
        val paramEntity = HttpClient.buildAmountParam(pay)
        paramEntity.tranType = "0070"
        paramEntity.bankInstNo = "700000000000035"
        paramEntity.marFrontUrl = cashierUrl

        HttpClient.sendSignedRequest(HttpClient.payUrl, paramEntity, response = {
            respond.setValue(it)
        })
    }


    fun submitEPay(pay: PayParam, respond: BodyData<ResponseEntity>) {
        val paramEntity = HttpClient.buildAmountParam(pay)
        paramEntity.tranType = "0054"
        paramEntity.bankInstNo = "700000000000030"
        paramEntity.marFrontUrl = cashierUrl

        HttpClient.sendSignedRequest(HttpClient.payUrl, paramEntity, response = {
            respond.setValue(it)
        })
    }

    fun submitOKPay(pay: PayParam, respond: BodyData<ResponseEntity>) {
        val paramEntity = HttpClient.buildAmountParam(pay)
        paramEntity.tranType = "0043"
        paramEntity.bankInstNo = "700000000000023"
        paramEntity.marFrontUrl = cashierUrl
        // memberToken is the only field beyond the common channel setup.
        paramEntity.memberToken = pay.memberToken

        HttpClient.sendSignedRequest(HttpClient.payUrl, paramEntity, response = {
            respond.setValue(it)
        })
    }


    /**
    银联支付
     */
    fun submitUnionPay(pay: PayParam, respond: BodyData<ResponseEntity>) {
        // Goes through buildParamEntity, so the fixed remoteAddr and the optional goodsTag apply,
        // and no marFrontUrl is set.
        val paramEntity = buildParamEntity(pay)
        paramEntity.tranType = "0042"
        paramEntity.bankInstNo = "700000000000022"

        HttpClient.sendSignedRequest(HttpClient.payUrl, paramEntity, response = {
            respond.setValue(it)
        })
    }

    /**
     * 微信支付
     */
    fun submitWechatPay(pay: PayParam, respond: BodyData<ResponseEntity>) {
        val paramEntity = buildParamEntity(pay)
        // Overrides version for this request only; the other submitters keep the value
        // buildAmountParam sets.
        paramEntity.version = "20190301"
        paramEntity.tranType = "0006"
        paramEntity.bankInstNo = "700000000000003"

        HttpClient.sendSignedRequest(HttpClient.payUrl, paramEntity, response = {
            respond.setValue(it)
        })
    }


}
