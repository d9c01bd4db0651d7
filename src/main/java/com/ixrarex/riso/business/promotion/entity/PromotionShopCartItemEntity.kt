package com.ixrarex.riso.business.promotion.entity

import com.ixrarex.riso.shoppingcart.bean.ShoppingcartPromotionItemBean
import com.prinotix.riso.common.bean.RisoBean

/**
 * One promotion group of the promotion cart: whether its rule is met, the rule's text, and its
 * cart lines.
 */
class PromotionShopCartItemEntity : RisoBean() {
    var isMatch: Boolean = false
    var promotionType: String = ""
    var promotiomDes: String = ""
    var promotionLimit: String = ""
    var productSimpleInfoForCartBos: ArrayList<ShoppingcartPromotionItemBean>? = null
}
