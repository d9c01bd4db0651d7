/*
 * Immutable result holder pairing a code and message with an optional Gson JsonObject.
 */
package com.bl.pay.entity

import com.google.gson.JsonObject

data class ResponseEntity(val code: String = "", val msg: String = "",val jsonObject: JsonObject? = null)
