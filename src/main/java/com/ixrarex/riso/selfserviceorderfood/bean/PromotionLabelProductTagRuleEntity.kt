/*
 * One tag rule naming a product and an accepted coupon template id; all fields start null.
 */
package com.ixrarex.riso.selfserviceorderfood.bean

import com.prinotix.riso.common.bean.RisoBean

class PromotionLabelProductTagRuleEntity : RisoBean() {

    var acceptCouponTemplateId:String? = null
    var productId:String? = null
    var productName:String? = null
}
