/*
 * Result event that holds a coupon list in its own field; the getter returns the same list
 * reference the setter received.
 */
package com.ixrarex.riso.selfserviceorderfood.event;

import com.ixrarex.riso.coupon.bean.CouponInfoBean;
import com.prinotix.riso.common.event.RisoResultEvent;

import java.util.List;

public class SsofQueryCouponsEvent extends RisoResultEvent {

    private List<CouponInfoBean> coupons;


    public void setCoupons(List<CouponInfoBean> coupons) {
        this.coupons = coupons;
    }

    public List<CouponInfoBean> getCoupons() {
        return coupons;
    }
}
