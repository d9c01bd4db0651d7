/*
 * Holds one page of category search results and an optional banner.
 */
package com.ixrarex.riso.business.type.entity

import com.prinotix.riso.common.bean.RisoBean

/**
 * description：分类搜索商品实体类
 */
class SearchProductEntity : RisoBean() {
    /**
     * Both counts stay zero until a reply fills them.
     */
    var pages: Int = 0//总页数
    var total: Int = 0//总条数
    var productList: ArrayList<ProductEntity>? = null
    var cateringBanner: BannerEntity? = null//餐饮bannder
}
