package com.bl.pay.entity

/**
 * Every field defaults to null, so absent response fields stay null.
 */
data class OrderReturnResv(
        val TranType : String? = null,

        val ChannelId : String? = null,

        val TranStat : String? = null,

        val TransAmt: String?=null,

        val DiscountAmt : String? = null,

        // 渠道优惠金额
        val ChlDiscountAmt : String? = null

)
