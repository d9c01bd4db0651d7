package com.bl.pay.entity

/**
 * Capitalized property names match the response keys exactly for name-based JSON mapping.
 */
data class OrderInfoResp(
        val OrderStatus : String? = null,
        val PayAmt : String? = null,
        val ReturnResv : String? = null
)
