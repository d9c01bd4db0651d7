/*
 * Holds one page of the coupon list response: the coupons, their total count, and the page count.
 */
package com.ixrarex.riso.coupon.bean

import com.prinotix.riso.common.bean.RisoBean

import java.util.ArrayList

class CouponListEntity : RisoBean() {
    //优惠券列表
    var couponList: ArrayList<CouponEntity>? = null
    //优惠券数量
    var couponCount: String? = null
    var pages:Int?=null
}
