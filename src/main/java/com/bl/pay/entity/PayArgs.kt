/*
 * Carries one payment argument, whose value Gson reads from the transType key.
 */
package com.bl.pay.entity

import com.google.gson.annotations.SerializedName

class PayArgs {
    @SerializedName("transType") var value:String = ""
    private var bankId:String = ""
}
