/*
 * Wraps one Boolean coupon flag, which can be null as well as true or false.
 */
package com.prinotix.riso.common.bean;

public class ArCheckGetResoult  extends RisoBean{

    private Boolean isGetCoupon;

    public Boolean getGetCoupon() {
        return isGetCoupon;
    }

    public void setGetCoupon(Boolean getCoupon) {
        isGetCoupon = getCoupon;
    }

}
