/*
 * Holds a discount amount, a message and a transaction id. The amount is private.
 */
package com.bl.pay.entity

data class DiscountEntity (

    private val discountAmt: String,

    // 提示信息
    val message: String,

    val transactionId: String

)
