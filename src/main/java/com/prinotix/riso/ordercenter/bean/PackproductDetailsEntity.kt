package com.prinotix.riso.ordercenter.bean

import com.prinotix.riso.common.bean.RisoBean

import java.util.ArrayList

/**
 * 包裹详情页的实体类
 */
class PackproductDetailsEntity : RisoBean() {
    /**
     * freight : 运费
     * lunchBoxAmount : 打包费用
     * packLineNum : 包装线编号
     * packageName : 包装线名称
     * sumWeight : 称重商品公斤数
     */

    var freight: String? = null
    var lunchBoxAmount: String? = null
    var packLineNum: String? = null
    var packageName: String? = null
    var sumWeight: String? = null
    /**
     * currentDayPosition : 当前选择日期的下标
     * currentTimePosition : 当前选择时间的下标
     * deliverNo : 配送点编号
     * displayMessage : 预售时间描述信息
     * isPresale : 是否是预售  1是 0不是
     * nextDayDeliverySwitch : 明日送达开关 true 开启 false 关闭
     * nextDayDisplayMessage : 预售时间描述信息(明日送达)
     * presaleDay : 预售天数
     * presaleTime : 预售开始日期时间
     * receiveTimeSlot : 用餐时间端
     * storeDeliveryTimes : 配置日期和配置日期的时间
     */
    var currentDayPosition: Int = 0
    var currentTimePosition: Int = 0
    var deliverNo: String? = null
    var displayMessage: String? = null
    /**
     * "1" means presale and "0" means not. It is stored as text, not a Boolean.
     */
    var isPresale: String? = null
    var nextDayDeliverySwitch: Boolean = false
    var nextDayDisplayMessage: String? = null
    var presaleDay: String? = null
    var presaleTime: String? = null
    /**
     * These two default to an empty string rather than null, unlike the other strings here.
     */
    var receiveTimeSlot: String = ""
    var showTime: String = ""
    var storeDeliveryTimes: ArrayList<StoreDeliveryTimesEntity>? = null

    var productCount: String? = null

    /**
     * validProduct : 订单商品sku列表
     */

    var validProduct: ArrayList<ProductEntity>? = null
}
