package com.prinotix.riso.ordercenter.bean

import com.prinotix.riso.common.bean.RisoBean

import java.util.ArrayList

/**
 * 下单成功订单详情
 */
class WaitPayResultEntity : RisoBean(){

   /** 货到付款大厨厨房地址 */
   var address: String? = null

   /** 所有商品总价 */
   var allGoodsPrice: String? = null

   /** 收货人 */
   var consignee: String? = null

   /** 收货人手机号 */
   var consigneePhone: String? = null

   /** 优惠劵减免金额 */
   var couponAmount: Double = 0.toDouble()

   /** 总价抵扣 */
   var discountAmount: Double = 0.toDouble()

   /** ECP积分 */
   var ecp: Int = 0

   /** 配送费 */
   var fright: Double = 0.toDouble()

   /** 货到付款大厨名称 */
   var memberComment: String? = null

   /** 商品折扣后总金额 */
   var needAmount: Double = 0.toDouble()

   /** 需要实际支付总油 */
   var needPayAmount: Double = 0.toDouble()

   /** 所用积分数 */
   var point: Int = 0

   /** 货到付款大厨坐标 */
   var storeAddress: String? = null

   /** 货到付款大厨电话 */
   var storeTel: String? = null

   /** 主单优惠抵消金额 货到付款和线上支付使用 */
   var tradeParentAmount: Double = 0.toDouble()

   /** 主单号 */
   var tradeParentNo: String? = null

   /** 在线支付订单支付剩余时间 */
   var waitPayTime: Int = 0

   /** 拆分的子订单信息 */
   var deliverOrderResList : ArrayList<DeliverOrderResEntity>? = null
}
