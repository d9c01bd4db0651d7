/*
 * Result event exposing one coupon sales entry through getCouponSales.
 */
package com.ixrarex.riso.coupon.event;

import com.ixrarex.riso.coupon.bean.CouponSalesBean;
import com.prinotix.riso.common.event.RisoResultEvent;

public class CouponPoupEvent extends RisoResultEvent {
    private CouponSalesBean couponSales;
    /**
     * The constructor leaves couponSales null.
     */
    public CouponPoupEvent() {

    }

    public CouponSalesBean getCouponSales() {
        return couponSales;
    }
}
