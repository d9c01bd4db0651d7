/*
 * Describes one cart line for settlement; PromotionModel.loadSettlementCart sends a list of these
 * under the "list" key.
 */
package com.ixrarex.riso.business.promotion.entity

import com.prinotix.riso.common.bean.RisoBean

class PromotionShopCartSettlementReqEntity : RisoBean() {
    var cartItemId: String? = null
    var isSelect: String? = null
    var quantity: String? = null
    var remarkAttributeIds: String? = null
    var remarkAttributeNames: String? = null
    var skuId: String? = null
}
