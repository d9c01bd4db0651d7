package com.ixrarex.riso.business.type.entity

import com.prinotix.riso.common.bean.RisoBean
import com.prinotix.riso.common.bean.RisoLabelBean

/**
 * Every field is a nullable String, flags and counts included, so callers must null-check and
 * parse.
 */
class ProductEntity : RisoBean() {
    var productId: String? = null//SPU
    var showClassId: String? = null//外显二级分类ID
    var productSkuId: String? = null//sku
    var skuCode: String? = null//商品编码
    var productIcon: String? = null//图标
    var productSalePrice: String? = null//售价
    var productOriginalPrice: String? = null//原价，若无值，则点读显示为售价
    /**
     * Flags like this are compared as strings such as "0" or "1", not as integers.
     */
    var splitPackType: String? = null//商品拆零状态：0-不可拆零，1-可拆零
    /**
     * Stock values arrive as strings; parse them before any arithmetic or comparison.
     */
    var productStock: String? = null//商品库存
    var virtualStock: String? = null//商品虚拟库存
    var productBrief: String? = null//商品简介
    var isFall: String? = null//是否跌价
    var isRemarkAttr: String? = null//是否备注属性
    var saleModel: String? = null//商品销售方式：1-最小单位，2-整件
    var productType: String? = null//商品类型：0-自营，1-第三方
    var productShortName: String? = null//商品短名称
    var productFullName: String? = null//商品全名称
    var isPreSale: String? = null//是否预售：0-否，1-是
    var businessMode: String? = null//经营主体：01-医药，02-超市，03-厨房，04-商城，05-专业
    var productUnit: String? = null//商品销售计量单位
    var productLabelNameNewList: List<RisoLabelBean>? = null//商品标签名称新列表
    var labelNameList: String? = null//商品标签名称
    var safeStock: String? = null//商品安全库存
    var isReturnable: String? = null//是否允许退换
    var isNextDay: String? = null//是否次日达
    var isBackward: String? = null//是否反向定位
    /**
     * Quantity step arrives as a string and may be null.
     */
    var saleDisplayStepValue: String? = null//销售增长步长
    var deliveryNextDay: String? = null//次日达覆盖区域
    var areaId: String? = null//址区域id
    var areaName: String? = null//址区域名称
    var skuScore: String? = null//sku评分
}
