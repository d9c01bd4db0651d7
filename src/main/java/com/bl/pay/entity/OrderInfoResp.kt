/*
 * An order query response. Gson maps the capitalized JSON keys to these fields, and any key that
 * is absent stays null.
 */
package com.bl.pay.entity

import com.google.gson.annotations.SerializedName

data class OrderInfoResp(
        @SerializedName("OrderStatus") val orderStatus: String? = null,
        @SerializedName("PayAmt") val payAmt: String? = null,
        @SerializedName("ReturnResv") val returnResv: String? = null
)
