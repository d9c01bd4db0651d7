/*
 * Carries one recommended goods item as mutable properties: identifiers, category, prices, stock
 * and sale state, promotions and recommendation source. Lists of it are held by
 * BigDataRecommendGoodsResponse and BigDataRecommendPageCategory. Prices and amounts are strings.
 * The only Int fields are position, priceType and saleStatus, and each defaults to 0.
 */
package cn.com.ixrarex.bailianmobile.libs.commonbean

class BigDataRecommendGoods {

    /**
     * sid is the only non-null String here and defaults to an empty string. Every other String
     * field defaults to null.
     */
    var  sid: String = "" // 接口返回的sid字段
    var  comGoodsSid: String? = null // 接口返回的comGoodsSid字段
    var  goodsType:String? = null
    var  disCategorySid:String? = null
    var  deployId:String? = null
    var  position: Int = 0
    /**
     * 渠道ID
     */
    var channelSid: String? = null
    /**
     * 前台二级类目ID
     */
    var mdmcategorySid: String? = null

    /**
     * 主图Url
     */
    var mainPicturesUrl: String? = null
    var  proSellPoint: String? = null
    /**
     * 原价
     */
    var  originalPrice: String? = null
    /**存储LW_Product product_det，主键*/
    var  goodsSid: String? = null
    /**销售价*/
    var  salePrice: String? = null
    /** 商品名称 */
    var  goodsSalesName: String? = null
    /**有货状态*/
    var  stockFlag: String? = null
    var  mdmGoodsSid: String? = null
    /**优惠金额*/
    var  discountAmount: String? = null
    /**品牌中文名称*/
    var  brandCnName: String? = null
    /**品类中文名称*/
    var  mdmcategoryName: String? = null
    /**存储LW_Product，主键*/
    var  comSid: String? = null
    /**  * 存储LW_Brand，主键   */
    var  brandSid: String? = null
    /**店号*/
    var  storeSid: String? = null
    var  satRate: String? = null
    /** 商品活动信息*/
    var  promotionList: List<Promotion>? = null
    var  priceType: Int = 0
    /** VIP价*/
    var  plusPrice: String? = null
    /**VIP优惠金额*/
    var  plusDiscountAmount: String? = null
    /**排序字段*/
    var  salesIndex: String? = null
    var  cellType: String? = null
    var  supplierSid: String? = null
    /**
     * 商品状态
     *
     */
    var  saleStatus: Int = 0
    /**
     * 资源位ID
     */
    var resourceId: String? = null

    /**
     * Nullable here, unlike BLTagBean.tagId, which is a non-null val.
     */
    var tagId: String? = null



    /**
     * 推荐来源
     */
    var from: String? = null

}
