/*
 * Holds one cart line update, and PromotionModel.updateCartItem sets all three fields as strings.
 */
package com.ixrarex.riso.business.promotion.entity

import com.prinotix.riso.common.bean.RisoBean

class PromotionShopCartReqEntity : RisoBean() {
    var cartItemId: String? = null
    var isSelect: String? = null
    var quantity: String? = null
}
