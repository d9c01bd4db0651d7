package com.ixrarex.riso.coupon.bean

import com.prinotix.riso.common.bean.RisoBean

/**
 * Coupon row from the list response. Flags are strings compared against letters such as "Y", "N"
 * or "E", not booleans.
 */
class CouponEntity : RisoBean() {
    //可使用量
    var useRange: String? = null
    //优惠卷代码
    var couponCode: String? = null
    //使用时间
    var acquireTime: String? = null
    //渠道标识
    var acquireChannel: String? = null
    //优惠券使用描述
    var couponDesc: String? = null
    //优惠券开始时间
    var startTime: String? = null
    //优惠券名称
    var couponName: String? = null
    //优惠券类型
    var couponTypeId: String? = null
    //优惠券标识
    var couponId: String? = null
    //优惠券类型描述
    var couponType: String? = null
    //获取店铺标识
    var acquireShopId: String? = null
    var totalPriceLimit: String? = null
    var giftProductSkuId: String? = null
    var couponTempId: String? = null
    /**
     * Nullable, so an absent gift list stays null rather than empty.
     */
    var giftProductList: List<GiftProductBean>? = null
    //优惠券状态标识
    var couponStatusId: String? = null
    //到期状态:N未到预警期 Y到达预警期 E过期
    var isExpire: String? = null
    //优惠券结束时间
    var endTime: String? = null
    //优惠券金额
    var couponValue: String? = null
    //是否匹配本店铺 N 本店铺不能使用
    var isMatch: String? = null
    //是否适用于多个小票 Y-多次适用
    var isMoreUsed: String? = null
    //优惠券状态描述
    var couponStatus: String? = null
    //是否已使用
    var isUsed: String? = null
    //是否到达预警期
    var isWillExpire: String? = null
    //是否推荐优惠券 Y-推荐
    var isRecommend: String? = null

    /**
     * Fields from here down are plain local flags that start as false. isFirstOtherStore is set by
     * CouponFragment.showCoupons.
     */
    var isLetter=false

    var isCheck=false
    //是否展开使用规则
    var isUp=false

    /**
     * 第一个异店优惠券
     */
    var isFirstOtherStore=false


}
