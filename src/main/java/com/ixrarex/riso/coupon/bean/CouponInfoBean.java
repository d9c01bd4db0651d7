/*
 * Groups one coupon rule id with the list of coupon codes usable under it. CouponRecommmendBean
 * holds a list of these.
 */
package com.ixrarex.riso.coupon.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

public class CouponInfoBean extends RisoBean {

    /**
     * 优惠券规则标识
     */
    private String couponRuleId;

    /**
     * 一个规则下的可用的多个优惠码编号
     */
    private ArrayList<String> couponCodes;

    /**
     * Returns the stored ArrayList itself, or null if never assigned.
     */
    public ArrayList<String> getCouponCodes() {
        return couponCodes;
    }

    public String getCouponRuleId() {
        return couponRuleId;
    }

    public void setCouponCodes(ArrayList<String> couponCodes) {
        this.couponCodes = couponCodes;
    }

    public void setCouponRuleId(String couponRuleId) {
        this.couponRuleId = couponRuleId;
    }
}
