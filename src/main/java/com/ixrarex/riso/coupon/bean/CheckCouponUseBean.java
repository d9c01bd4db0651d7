/*
 * Holds two amounts returned by a coupon-use check: a discount and the sum to pay. Both are kept
 * as text strings and have plain getters and setters.
 */
package com.ixrarex.riso.coupon.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class CheckCouponUseBean extends RisoBean {

    private String discountAmount;

    private String payAmount;

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }
}
