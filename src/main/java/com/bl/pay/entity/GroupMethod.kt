/*
 * Describes a payment method group. Its text fields are nullable and default to empty strings.
 */
package com.bl.pay.entity

data class GroupMethod(val groupName: String? = "", val groupDesc: String? = "", val groupIcon: String? = "", val orderAmt: String = "")
