/*
 * Declares the callbacks a confirm-order flow reports through: errors, generic action and value
 * results, loaded coupons, the chosen invoice and pack product, and final confirmation.
 */
package com.prinotix.riso.ordercenter

import com.ixrarex.riso.coupon.bean.CouponInfoBean
import com.prinotix.riso.ordercenter.bean.OrderInvoiceBean
import com.prinotix.riso.ordercenter.bean.PackproductDetailsEntity

interface ConfirmOrderCallback {
    fun onError(message: String)
    fun onResult(action: String, value: String)
    fun onCouponsLoaded(coupons: ArrayList<CouponInfoBean>)
    fun onInvoiceSelected(invoice: OrderInvoiceBean)
    fun onPackproductSelected(packproduct: PackproductDetailsEntity)
    fun onConfirmed()
}
