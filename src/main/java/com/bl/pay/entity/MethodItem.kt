/*
 * Pairs a payment method with the order's PayParam and a flag for whether a charge applies.
 */
package com.bl.pay.entity

class MethodItem(
    val method: PayMethod,
    val payParam: PayParam,
    val needCharge: Boolean
)
