/*
 * Groups order detail entries under one delivery, recorded by its delivery method name and
 * delivery number; every field starts null.
 */
package com.prinotix.riso.ordercenter.bean

import com.prinotix.riso.common.bean.RisoBean

import java.util.ArrayList

/**
 * 功能：送餐信息
 */
class DeliverOrderResEntity : RisoBean() {
    /**
     * deliverName : 送餐方式(店铺派送和极速配送)
     * deliverNo : 送餐编号
     * orderQueryDetailResList : 商品详情列表
     */

    var deliverName: String? = null
    var deliverNo: String? = null
    /**
     * Stays null until assigned, so callers must check it before iterating.
     */
    var orderQueryDetailResList: java.util.ArrayList<OrderQueryDetailResEntity>? = null
}
