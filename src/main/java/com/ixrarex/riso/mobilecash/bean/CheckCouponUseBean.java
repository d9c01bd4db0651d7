/*
 * Carries two amounts, a discount and an amount to pay, both as strings with no numeric checks, so
 * callers must parse them before doing arithmetic.
 */
package com.ixrarex.riso.mobilecash.bean;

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
