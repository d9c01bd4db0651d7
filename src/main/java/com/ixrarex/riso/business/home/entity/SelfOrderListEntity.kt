/*
 * Models a main order together with its nested order entries; every field is nullable and starts
 * null.
 */
package com.ixrarex.riso.business.home.entity

import com.prinotix.riso.common.bean.RisoBean

import java.util.ArrayList

class SelfOrderListEntity : RisoBean() {
    /**
     * 订单排序码
     */
    var sortCode: String? = null
    /**
     * 主订单状态
     */
    var tradeStatus: String? = null
    /**
     * 订单代码
     */
    var tradeCode: String? = null
    /**
     * 主订单ID
     */
    var tradeId: String? = null
    /**
     * Entries for this main order, each a SelfOrderEntity; may be null rather than empty.
     */
    var orderInfos: ArrayList<SelfOrderEntity>? = null
    /**
     * 主订单状态名称
     */
    var tradeStatusName: String? = null
}
