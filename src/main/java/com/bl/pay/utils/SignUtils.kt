package com.bl.pay.utils

import com.bl.pay.entity.ParamEntity
import com.bl.pay.entity.SignEntiy
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.quasato.assignor.utils.MD5
import java.net.URLEncoder

/**
 * Signs pay requests: the non-empty fields under their wire names, sorted by name, as
 * "k1=v1&k2=v2" followed by the merchant key (merSecretKey, never sent), MD5 in upper case, go
 * out as "Signature".
 */
object SignUtils {
    private const val SIGN = "Signature"

    @JvmStatic
    fun sign(json: JsonObject, key: String): String {
        val plain = json.keySet().filter { it != SIGN && !json[it].isJsonNull && json[it].asString.isNotEmpty() }
            .sorted().joinToString("&") { "$it=${json[it].asString}" }
        return MD5.hashString(plain + key).uppercase()
    }

    /** The signed body: a form string when [isFormUrl], else a JSON object. */
    @JvmStatic
    fun signParam(param: ParamEntity, isFormUrl: Boolean): String {
        val json = Gson().toJsonTree(param).asJsonObject
        json.remove("merSecretKey")
        json.addProperty(SIGN, sign(json, param.merSecretKey ?: ""))
        if (!isFormUrl) return json.toString()
        return json.keySet().joinToString("&") { "$it=" + URLEncoder.encode(json[it].asString, "UTF-8") }
    }

    /** The entity as JSON with its signature added. */
    @JvmStatic
    fun signEntity(entity: SignEntiy?): String {
        val json = Gson().toJsonTree(entity ?: SignEntiy()).asJsonObject
        json.addProperty(SIGN, sign(json, ""))
        return json.toString()
    }
}
