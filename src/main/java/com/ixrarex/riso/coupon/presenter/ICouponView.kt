/*
 * Receives the outcome of one coupon query: the page entity, or an error message.
 */
package com.ixrarex.riso.coupon.presenter

import com.ixrarex.riso.coupon.bean.CouponListEntity

interface ICouponView {
    fun showCoupons(entity: CouponListEntity?)
    fun showError(msg: String)
}
