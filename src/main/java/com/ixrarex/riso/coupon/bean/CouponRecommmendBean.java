/*
 * Holds a coupon recommendation: how many coupons it uses and the discount they give, both as
 * strings, plus the CouponInfoBean groups of rule id and codes.
 */
package com.ixrarex.riso.coupon.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

/**
 * 功能：推荐优惠券 BEAN
 */
public class CouponRecommmendBean extends RisoBean {

    /**
     * 推荐出的优惠券使用的个数
     */
    private String count;

    /**
     * 推荐的优惠券列表
     */
    private ArrayList<CouponInfoBean> couponList;

    /**
     * 推荐的优惠券优惠的金额
     */
    private String discount;

    public String getCount() {
        return count;
    }

    /**
     * Returns the stored list of rule groups, or null if never assigned.
     */
    public ArrayList<CouponInfoBean> getCouponList() {
        return couponList;
    }

    public String getDiscount() {
        return discount;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCouponList(ArrayList<CouponInfoBean> couponList) {
        this.couponList = couponList;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }
}
