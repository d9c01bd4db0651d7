package com.ixrarex.riso.business.home.entity

import com.prinotix.riso.common.bean.RisoBean

/**
 * 门店活动
 */
class StoreActivityEntity : RisoBean() {
    var activityForm: String? = null // 活动形式配置
    var appUrl: String? = null // App地址路径
    var benefitCode: String? = null // 优惠券/券包Code
    var benefitName: String? = null // 优惠券/券包名称
    var benefitShowName: String? = null // 优惠券/券包显示名称
    var benefitType: String? = null // 优惠类型
    /**
     * Counts and price are strings; parse them before any arithmetic or comparison.
     */
    var bookAmount: String? = null // 预定每个用户活动的限制数量
    var bookCost: String? = null // 售价
    var bookMethod: String? = null // 预定方法
    var bookNum: String? = null // 预定数量
    var imgUrl: String? = null // 图片URL
    /**
     * Start and end times are text with no format fixed here.
     */
    var ruleEndTime: String? = null // 活动结束时间
    var ruleStartTime: String? = null // 活动开始时间
    var status: String? = null // 活动状态
    var storeName: String? = null // 店铺名称
    var activityEnterStatus: String? = null // 当前用户参与活动状态
}
