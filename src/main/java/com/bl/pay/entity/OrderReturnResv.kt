/*
 * Transaction details. Gson maps the capitalized keys to nullable fields, which stay null when
 * absent. All amounts are kept as strings, so callers must parse them before doing arithmetic.
 */
package com.bl.pay.entity

import com.google.gson.annotations.SerializedName

data class OrderReturnResv(
        @SerializedName("TranType") val tranType: String? = null,

        @SerializedName("ChannelId") val channelId: String? = null,

        @SerializedName("TranStat") val tranStat: String? = null,

        @SerializedName("TransAmt") val transAmt: String?=null,

        @SerializedName("DiscountAmt") val discountAmt: String? = null,

        // 渠道优惠金额
        @SerializedName("ChlDiscountAmt") val chlDiscountAmt: String? = null

)
