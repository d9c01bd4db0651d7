/*
 * NetworkCallback that turns a string reply into a ResponseEntity and passes it to the callback
 * set on the instance; callback must be set before the reply arrives, or the result is dropped.
 */
package com.bl.pay.utils

import cn.com.ixrarex.bailianmobile.libs.component.CCResult
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback
import com.bl.pay.entity.ResponseEntity
import com.google.gson.JsonObject
import com.google.gson.JsonParser

class RequestMiddleHttpCallback: NetworkCallback<String>() {
    var callback: ((ResponseEntity)->Unit)? = null
    override fun onFailed(result: CCResult) {
        callback?.invoke(ResponseEntity(result.code.toString(), result.errorMessage))
    }
    override fun onSuccess(rawResult: CCResult, result: String) {
        try {
            val json: JsonObject? = JsonParser().parse(result).asJsonObject
            json?.apply {
                // Only respCode and respMsg are read here, unlike the several key names accepted
                // by HttpClient.requestHttp.
                val code = json.get("respCode")?.asString ?: ""
                val msg = json.get("respMsg")?.asString ?: ""

                callback?.let { it(ResponseEntity(code, msg, this)) }
            }
        } catch (e: Throwable) {
            callback?.let { it(ResponseEntity("500", result)) }
        }
    }
    override fun onFinish(result: CCResult) {}

}
