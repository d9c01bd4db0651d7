/*
 * Turns a network reply into a verify-mode string and passes it to the callback, with "slide" as
 * the fallback when the request fails.
 */
package com.ixrarex.bailianmobile.component

import cn.com.ixrarex.bailianmobile.libs.component.CCResult
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback
import org.json.JSONObject

class SMCheckTypeCallback : NetworkCallback<JSONObject>() {

    /**
     * Must be assigned before the request finishes, because both onFailed and onSuccess invoke it.
     */
    lateinit var callback: (String) -> Unit

    override fun onFailed(result: CCResult) {
        callback.invoke("slide")
    }

    override fun onError(result: CCResult) {

    }

    override fun onSuccess(rawResult: CCResult, convertedResult: JSONObject) {
        callback.invoke(kotlin.runCatching {
            // A missing obj makes optJSONObject return null, so the call throws and runCatching
            // yields "slide". A present obj without a type yields an empty string instead.
            convertedResult.optJSONObject("obj").optString("type")
        }.getOrDefault("slide"))
    }
}
