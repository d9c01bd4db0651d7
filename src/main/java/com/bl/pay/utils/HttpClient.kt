/*
 * Builds payment request parameters and sends HTTP requests through NetworkHelper, turning replies
 * into ResponseEntity values or Gson-built objects. Callers build a ParamEntity with buildPayParam
 * or buildAmountParam, which add order fields on top of buildBaseParam. They then pass it to
 * sendSignedRequest, which signs it with SignUtils and hands the body to requestHttp to post and
 * reduce to a code, message and JSON object. sendRequest is a separate form path with typed
 * results and a failure callback.
 */
package com.bl.pay.utils

import android.text.TextUtils
import cn.com.ixrarex.bailianmobile.libs.component.CCResult
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper
import com.bl.pay.entity.ParamEntity
import com.bl.pay.entity.PayParam
import com.bl.pay.entity.ResponseEntity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.Gson
import com.quasato.assignor.utils.TypeConvert
import com.quasato.assignor.utils.ALog
import com.quasato.assignor.works.Worker

object HttpClient {

    /**
     * Endpoint built from the core module's baseUrl and exposed as a plain static field for Java
     * callers.
     */
    @JvmField
    val payUrl: String = com.bl.pay.core.baseUrl + "CTITS/service/rest/forward/syn/000000000017/0/0/0/0/0"

    @JvmStatic
    fun sendSignedRequest(url: String, param: ParamEntity,
                           response: ((ResponseEntity) -> Unit)? = null,
                           isFormUrl: Boolean = true) {
        // The same flag decides how SignUtils lays out the body and whether requestHttp posts it
        // as a form or as JSON.
        val postBody = SignUtils.signParam(param, isFormUrl)
        requestHttp(url, postBody, response, isFormUrl)
    }

    @JvmStatic
    fun <T> sendRequest(url: String, param: String,
                         response: ((T) -> Unit)? = null,
                         failure: ((String, String) -> Unit)? = null) {
        NetworkHelper.requestForm(url, param, object: NetworkCallback<String>() {
            override fun onSuccess(rawResult: CCResult, param: String?) {
                // A null body on success calls nothing, and neither does a missing response
                // callback.
                param?.let {
                    // the callback itself tells the parser which type to build
                    response?.let { call -> call(Gson().fromJson(it, TypeConvert.getTypeArgument(call))) }
                }
            }

            override fun onFailed(result: CCResult) {
                ALog.info("fail:${result.code},${result.errorMessage}")
                failure?.invoke(result.code.toString(), result.errorMessage)
            }

            override fun onFinish(result: CCResult) {
            }
        })
    }

    @JvmStatic
    fun requestHttp(url: String,
                     param: String,
                     call: ((ResponseEntity) -> Unit)? = null,
                     form: Boolean = true) {
        // The request, the parsing and call all run inside the block given to Worker.execute.
        Worker.execute {
            ALog.info("http request url= $url" + "\n" + param)
            val result = if (form)
                NetworkHelper.postForm(url, param)
            else
                NetworkHelper.postJson(url, param)
            try {
                ALog.info("http response url= $url" + "\n" + result)
                call?.let {
                    val json: JsonObject? = JsonParser().parse(result).asJsonObject
                    json?.apply {
                        var code = ""
                        var msg = ""
                        // Replies use differing key names, and the first key holding a non-empty
                        // string wins. So {"resCode":"00","msg":"ok"} gives code "00" and msg
                        // "ok", and a reply with none of the keys gives empty strings.
                        val codeKeys = arrayOf("respCode", "resCode", "Result_code")
                        val msgKeys = arrayOf("respMsg", "msg", "Result_msg")
                        for (i in codeKeys.indices) {
                            code = json.get(codeKeys[i])?.asString ?: ""
                            if (!TextUtils.isEmpty(code)) {
                                break
                            }
                        }
                        for (i in msgKeys.indices) {
                            msg = json.get(msgKeys[i])?.asString ?: ""
                            if (!TextUtils.isEmpty(msg)) {
                                break
                            }
                        }
                        it(ResponseEntity(code, msg, this))
                    }
                }
            } catch (e: Throwable) {
                (e as java.lang.Throwable).printStackTrace()
                // Parsing failures end here with code "500" and the raw body as the message, such
                // as a body that is not a JSON object or a code key holding an object. An
                // exception thrown by the callback itself also lands here, so the callback then
                // runs a second time.
                call?.invoke(ResponseEntity("500", result))
            }
        }
    }

    @JvmStatic
    fun buildBaseParam(pay: PayParam): ParamEntity {
        return ParamEntity().apply {
            merId = pay.merId
            merOrderNo = pay.merOrderNo
            tranDate = pay.tranDate
            version = "20140728"
        }
    }

    @JvmStatic
    fun buildAmountParam(pay: PayParam): ParamEntity {
        // Uses payAmt, where buildPayParam would default to needPay; both are converted to whole
        // fen.
        val payAmt =  NumberUtils.getMoney(pay.payAmt).toPlainString()
        return buildPayParam(pay, payAmt)
    }

    @JvmStatic
    fun buildPayParam(pay: PayParam,
                       payAmt: String = NumberUtils.getMoney(pay.needPay).toPlainString()
    ): ParamEntity {
        return buildBaseParam(pay).apply {
            val orderFent = NumberUtils.getMoney(pay.orderAmt)
            // The field named discountAmt receives the order total minus the discount: orderAmt
            // "100.00" and discountAmt "20" give 10000 − 2000 = "8000".
            val discountFent = orderFent.subtract(NumberUtils.getMoney(pay.discountAmt))

            tranTime = pay.tranTime
            marAfterUrl = pay.marAfterUrl
            orderExpiryEndTime = pay.orderExpiryEndTime
            commodityMsg = pay.commodityMsg

            tradeType = "APP"
            // Falls back to channel "1" when the caller gives none.
            blchannelId = if (pay.blchannelId.isNullOrEmpty()) "1" else pay.blchannelId
            curryNo = "CNY"
            discountAmt = discountFent.toPlainString()
            orderAmt = orderFent.toPlainString()
            this.payAmt = payAmt // 应付金额，以分为单位

        }
    }
}
