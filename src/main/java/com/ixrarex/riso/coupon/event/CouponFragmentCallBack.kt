/*
 * Lets a fragment report a coupon count back to the screen that hosts it.
 */
package com.ixrarex.riso.coupon.event

interface CouponFragmentCallBack {
    fun updateCouponCount(count:String)
}
