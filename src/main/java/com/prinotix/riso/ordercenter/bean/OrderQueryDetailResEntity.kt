package com.prinotix.riso.ordercenter.bean

import com.prinotix.riso.common.bean.RisoBean

import java.util.ArrayList

/**
 * 功能：订单详情
 */
class OrderQueryDetailResEntity : RisoBean() {
    /**
     * tradeTime : 订单创建时间
     * packageName : 包装线名称
     * packLineNum : 下单编号(订单号)
     * packingBoxAmount : 打包费
     * deliveryName : 配送方式(快递配送/送餐服务)
     * logisticsName : 物流名称
     * payments : 支付方式
     * deliver_time : 送达时间
     * accept_time : 接单时间
     * receive_time_slot : 用餐时间除(午餐晚餐的时间间隔)
     * remark : 备注
     * skuOrderList : 菜品详情
     * tradeCode : 订单编号
     */

    var tradeTime: String? = null
    var packageName: String? = null
    /**
     * Here packLineNum is documented as the order number, while PackageEntity documents it as the
     * packaging-line number.
     */
    var packLineNum: String? = null
    var packingBoxAmount: String? = null
    var deliveryName: String? = null
    var logisticsName: String? = null
    var payments: String? = null
    var deliverTime: String? = null
    var acceptTime: String? = null
    var receiveTimeSlot: String? = null
    var remark: String? = null
    var tradeCode: String? = null
    var delivery: String? = null
    /**
     * The list is null until assigned; an empty response is not guaranteed to give an empty list.
     */
    var skuOrderList: ArrayList<OrderSkuListItemBean>? = null
}
