/*
 * Holds a promotion rule's id, name, type, condition amount and limit, plus a match flag; every
 * text field is nullable.
 */
package com.ixrarex.riso.business.promotion.entity

import com.prinotix.riso.common.bean.RisoBean

class PromotionSpreadEntity : RisoBean() {
    var match = false
    var promotionConditionAmount: String? = null
    var promotionLimit: String? = null
    var ruleId: String? = null
    var ruleName: String? = null
    var ruleType: String? = null
}
