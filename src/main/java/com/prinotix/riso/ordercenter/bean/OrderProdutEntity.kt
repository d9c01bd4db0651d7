package com.prinotix.riso.ordercenter.bean

import com.prinotix.riso.common.bean.RisoBean

/**
 * 功能：单个商品信息
 */
class OrderProdutEntity : RisoBean() {
    /**
     * businessMode : 经营模式
     * depotName : 仓库名称
     * discountValue : 阶梯计价的描述
     * discrepancyPrice : 差价
     * isBackward : 是否是极速达
     * isFall : 是否缺货
     * isGift : 是否是赠品
     * isHaveProm : 是否有活动 0：无，1：有
     * isPresale : 是否是预售
     * isStandard : 是否是标品
     * mktPrice : 单品市场原价
     * orderId : 订单id
     * orderStatus : 订单状态
     * quantity : 购买数量
     * remarkName : 商品备注
     * saleDisplayStepValue : 阶梯计价描述
     * saleModel : 销售模式
     * salesPrice : 单品销售价
     * singleAmount : 单品总金额
     * singleMktPrice : 单品市场原价
     * skuId : skuId
     * skuImg : 图片
     * skuName : 商品名称
     * skuSpec : 商品的规格
     * skuType : 商品的类型
     * spuId : SpudId
     * unit : 单位
     * weightingQuantity : 称重量
     */

    var businessMode: String? = null
    var depotName: String? = null
    var discountValue: String? = null
    var discrepancyPrice: String? = null
    /**
     * The is* flags are nullable strings, not Booleans, so compare them as text and treat null as
     * unset.
     */
    var isBackward: String? = null
    var isFall: String? = null
    var isGift: String? = null
    /**
     * Per the field list above, "0" means no promotion and "1" means one exists. Compare it as a
     * string.
     */
    var isHaveProm: String? = null
    var isPresale: String? = null
    var isStandard: String? = null
    var mktPrice: String? = null
    var orderId: String? = null
    var orderStatus: String? = null
    /**
     * Quantities, prices and amounts are strings. Parse them before arithmetic and expect null or
     * non-numeric values.
     */
    var quantity: String? = null
    var remarkName: String? = null
    var saleDisplayStepValue: String? = null
    var saleModel: String? = null
    var salesPrice: String? = null
    var singleAmount: String? = null
    var singleMktPrice: String? = null
    var skuId: String? = null
    var skuImg: String? = null
    var skuName: String? = null
    var skuSpec: String? = null
    var skuType: String? = null
    var spuId: String? = null
    var unit: String? = null
    var weightingQuantity: String? = null
}
