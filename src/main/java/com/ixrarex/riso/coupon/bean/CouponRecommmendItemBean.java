/*
 * Pairs a coupon rule id with its usable coupon codes. It has the same fields as CouponInfoBean,
 * but the codes are typed as List rather than ArrayList, so any List implementation can be set.
 */
package com.ixrarex.riso.coupon.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.List;

/**
 * 功能：优惠券的最基本的BEAN
 */
public class CouponRecommmendItemBean extends RisoBean {

    /**
     * 优惠券规则标识
     */
    private String couponRuleId;

    /**
     * 一个规则下的可用的多个优惠码编号
     */
    private List<String> couponCodes;

    public List<String> getCouponCodes() {
        return couponCodes;
    }

    public String getCouponRuleId() {
        return couponRuleId;
    }

    public void setCouponCodes(List<String> couponCodes) {
        this.couponCodes = couponCodes;
    }

    public void setCouponRuleId(String couponRuleId) {
        this.couponRuleId = couponRuleId;
    }
}
