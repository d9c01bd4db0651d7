package com.bl.pay.entity

/**
 * Neither field can be set from outside; promotionId cannot even be read outside this class.
 */
class PromotionDesc {
    private var promotionId = ""
    var promotionText = ""
        private set
}
