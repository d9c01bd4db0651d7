/*
 * Holds the data of one product line in an order as mutable properties on a RisoBean subclass.
 * Every property is nullable and starts as null. Quantities, prices and weights are all strings,
 * so a caller must null-check and parse them before doing arithmetic.
 */
package com.prinotix.riso.ordercenter.bean

import com.prinotix.riso.common.bean.RisoBean

import java.util.ArrayList

/**
 * Yes/no flags such as isGift and coded values such as saleModel and productSource are also
 * strings, so they are matched as text; for example, saleModel "1" marks non-standard goods.
 */
class ProductEntity : RisoBean() {

   /** 商品条码 */
   var barCode: String? = null

   /** 品牌名称 */
   var brandName: String? = null

   /** 订单的cartItemId */
   var cartItemId: String? = null

   /** 商品数量 */
   var  cartProductNum: String? = null

   /** 是否买赠 */
   var isBackward: String? = null

   /** 是否有价格优惠 */
   var isDiscount: String? = null

   /** 是否赠品 */
   var isGift: String? = null

   /** 是否标品 */
   var isStandard: String? = null

   /** 商家ID */
   var merchantId: String? = null

   /** 商家名称 */
   var merchantName: String? = null

   /** 标品的单件重量 */
   var pieceWeight: String? = null

   /** 商品名称 */
   var productName: String? = null

   /** 商品图片 */
   var productPicture: String? = null

   /** 商品skuid */
   var productSkuId: String? = null

   /** 商品来源(1,普通商品 2,大厨厨房直供) */
   var productSource: String? = null

   /** 商品spuid */
   var productSpuId: String? = null

   /** 订单备注属性Id */
   var remarkAttributeIds: String? = null

   /** 订单备注属性名称 */
   var remarkAttributeNames: String? = null

   /** 最小加减步长 */
   var saleDisplayStepValue: String? = null

   /** 销售模式(0:标,1:非标) */
   var saleModel: String? = null

   /** 规格 */
   var specificationsList: java.util.ArrayList<SpecificationsEntity>? = null

   /** 小计金额 */
   var totalPrice: String? = null

   /** 单位 */
   var unit: String? = null

   /** 商品单价 */
   var unitPrice: String? = null

   /** 预计单件重量 */
   var weighQuantity: String? = null

}
