/*
 * Holds one product's fields for search and recommendation lists. Every field is a nullable string
 * except the label list. Flags such as next-day and recommend are strings, not booleans, so
 * callers compare their text.
 */
package com.ixrarex.riso.business.search.entity

import com.prinotix.riso.common.bean.RisoBean
import com.prinotix.riso.common.bean.RisoLabelBean

/**
 * 商品Item
 */
class GoodsItem : RisoBean() {
    // 是否次日达商品
    @get:JvmName("isNextDay")
    @set:JvmName("setNextDay")
    var isNextDay: String? = null
    // 是否推荐商品
    @get:JvmName("isRecommend")
    @set:JvmName("setRecommend")
    var isRecommend: String? = null
    // 所属产地
    var productArea: String? = null
    // 品牌名称
    var productBrand: String? = null
    // 商品简介
    var productBrief: String? = null
    // 商品全称
    var productFullName: String? = null
    // 商品图标
    var productIcon: String? = null
    // 商品id
    var productId: String? = null
    // 商品标签名
    var productLabelNames: String? = null
    // 商品标签列表
    var productLabelNameNewList: List<RisoLabelBean>? = null
    // 商品原价
    var productOriginalPrice: String? = null
    // 商品售价
    var productSalePrice: String? = null
    // 商品简称
    var productShortName: String? = null
    // 商品skuId
    var productSkuId: String? = null
    // 商品类型
    var productType: String? = null
    // 商品单位
    var productUnit: String? = null
    // 销售梯度
    var saleDisplayStepValue: String? = null
    // 销售模式
    var saleModel: String? = null

    // 可配送次日
    var deliveryNextDay: String? = null
    var businessMode: String? = null

    /**
     * JvmName fixes the Java accessor names to isPreSale() and setPreSale(), in the same way as
     * the other flag properties.
     */
    @get:JvmName("isPreSale")
    @set:JvmName("setPreSale")
    var isPreSale: String? = null

    @get:JvmName("isRemarkAttr")
    @set:JvmName("setRemarkAttr")
    var isRemarkAttr: String? = null
    /**
     * Stock and SKU count are held as strings, so they must be parsed before any numeric use.
     */
    var productStock: String? = null
    var productSkuCount: String? = null

}
