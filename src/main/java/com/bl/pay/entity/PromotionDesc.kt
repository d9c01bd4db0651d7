/*
 * Gson maps the promotionText key onto text, which only this class can reassign.
 */
package com.bl.pay.entity

import com.google.gson.annotations.SerializedName

class PromotionDesc {
    private var promotionId = ""
    @SerializedName("promotionText") var text = ""
        private set
}
