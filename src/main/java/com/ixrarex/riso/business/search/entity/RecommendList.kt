/*
 * Holds one page of recommended products, reusing GoodsItem, with the page count and the total.
 */
package com.ixrarex.riso.business.search.entity

import com.prinotix.riso.common.bean.RisoBean

/**
 * 猜你喜欢商品列表
 */
class RecommendList : RisoBean() {
    var pages: String? = null
    var recommendProductList: List<GoodsItem>? = null
    var total : Int? = null
}
