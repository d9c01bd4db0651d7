/*
 * Holds one goods entry from a self-service search, with every field a nullable string. Price,
 * stock and unit are kept as text and read by the search row holder. Four flags are private fields
 * reached only through setX and isX function pairs instead of properties. Each isX returns the raw
 * string, or null, not a Boolean.
 */
package com.ixrarex.riso.selfserviceorderfood.bean

import com.prinotix.riso.common.bean.RisoBean

class SelfHelpSearchGoodsEntity : RisoBean() {

    var businessMode: String ?= null
    /**次日达标识*/
    var deliveryNextDay: String ?= null
    /**规格属性商品个数*/
    var productSkuCount: String ?= null
    var productArea: String ?= null
    /**商品品牌*/
    var productBrand: String ?= null
    var productBrief: String ?= null
    /**商品全称*/
    var productFullName: String ?= null
    /**商品图标地址*/
    var productIcon: String ?= null
    /**商品id*/
    var productId: String ?= null
    /**商品标签*/
    var productLabelNames: String ?= null
    /**商品建议售价*/
    var productOriginalPrice: String ?= null
    /**商品销售价*/
    var productSalePrice: String ?= null
    /**商品简称*/
    var productShortName: String ?= null
    /**
     * Private, like the other three flags below; read and written only through isPreSale and
     * setPreSale.
     */
    private var isPreSale: String ?= null
    /**商品库存*/
    var productStock: String ?= null
    /**商品类型*/
    var productType: String ?= null
    /**商品单位*/
    var productUnit: String ?= null
    /**商品展示步长*/
    var saleDisplayStepValue: String ?= null
    /**是否推荐商品*/
    private var isRecommend: String ?= null
    /**可售模式*/
    var saleModel: String ?= null
    /**商品sku编号*/
    var productSkuId:String? = null
    /**是否是次日达商品*/
    private var isNextDay:String? = null
    /**备注属性*/
    private var isRemarkAttr:String? = null

    /**
     * Promotion tags shown as labels on the search row. Null or empty means the row shows no
     * labels.
     */
    var tags:ArrayList<PromotionLabelProductTagEntity>? = null

    /**
     * The this@ label names the enclosing class; here it points at the same object a plain this
     * would.
     */
    fun setPreSale(preSale: String ?) {
        this@SelfHelpSearchGoodsEntity.isPreSale = preSale;
    }

    /**
     * Returns the stored string unchanged; callers must compare its value themselves.
     */
    fun isPreSale(): String ? {return isPreSale;}

    fun setRecommend(recommend: String ?) {
        this@SelfHelpSearchGoodsEntity.isRecommend = recommend;
    }

    fun isRecommend(): String ? {return isRecommend;}

    fun setNextDay(nextDay: String ?) {
        this@SelfHelpSearchGoodsEntity.isNextDay = nextDay;
    }

    fun isNextDay(): String ? {return isNextDay;}

    fun setRemarkAttr(remarkAttr: String ?) {
        this@SelfHelpSearchGoodsEntity.isRemarkAttr = remarkAttr;
    }

    fun isRemarkAttr(): String ? {return isRemarkAttr;}
}
