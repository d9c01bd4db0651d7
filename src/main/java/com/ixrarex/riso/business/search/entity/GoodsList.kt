/*
 * Holds one page of product search results with the page count and the total hit count.
 */
package com.ixrarex.riso.business.search.entity

import com.prinotix.riso.common.bean.RisoBean

/**
 * 商品列表
 */
class GoodsList : RisoBean() {
    var pages: String? = null
    var productList: ArrayList<GoodsItem>? = null
    // 所有搜索商品数量
    var total : Int? = null
}
