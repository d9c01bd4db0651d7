/*
 * Declares the callbacks a confirm-order screen implements so a presenter can hand it recommended
 * coupons, coupon lists, price calculation results, created orders and out-of-stock results,
 * report errors or tips, and ask it to hide loading.
 */
package com.prinotix.riso.ordercenter.presenter

import com.ixrarex.riso.coupon.bean.CouponListSalesBean
import com.ixrarex.riso.coupon.bean.CouponRecommmendBean
import com.prinotix.riso.common.bean.OrderCreateResultBean
import com.prinotix.riso.ordercenter.bean.OrderOutOfStockBean
import com.prinotix.riso.ordercenter.bean.VerifyProductCalculateEntity

interface IConfirmOrderView {
    fun showRecommendCoupons(resultBean: CouponRecommmendBean)
    fun showCouponList(couponListBean: CouponListSalesBean)
    fun showError(msg: String)
    fun showTip(tip: String)
    fun hideLoading()
    fun showOrderCreated(createResultBean: OrderCreateResultBean)
    fun showOutOfStock(orderOutOfStockBean: OrderOutOfStockBean)
    fun showCalculateResult(result: VerifyProductCalculateEntity, isUseCoupon: Boolean)
}
