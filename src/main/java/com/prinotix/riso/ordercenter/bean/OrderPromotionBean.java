/*
 * Bundles the promotion options for an order, a coupon wrapper and a points bean, with no logic.
 */
package com.prinotix.riso.ordercenter.bean;

import com.prinotix.riso.common.bean.PointsBean;
import com.prinotix.riso.common.bean.RisoBean;

public class OrderPromotionBean extends RisoBean{
    /**
     * couponList : {"mySelectDeskCoupon":null,"pages":"1","couponList":[]}
     * points : {"authEntry":"0","pointBalance":"0","productUnit":0,"profitConversionProportion":0,"totalPoint":"0"}
     */

    private OrderPromotionCouponBean couponList;
    private PointsBean points;

    /**
     * Returns the wrapper, not the coupons; the coupons themselves are reached through
     * getCouponList().getCouponList().
     */
    public OrderPromotionCouponBean getCouponList() {
        return couponList;
    }

    public void setCouponList(OrderPromotionCouponBean couponList) {
        this.couponList = couponList;
    }

    public PointsBean getPoints() {
        return points;
    }

    public void setPoints(PointsBean points) {
        this.points = points;
    }
}
