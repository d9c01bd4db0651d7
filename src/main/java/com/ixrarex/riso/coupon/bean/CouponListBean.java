/*
 * Holds one page of a coupon listing: the CouponBean entries plus the coupon count and total page
 * count, both kept as strings rather than numbers.
 */
package com.ixrarex.riso.coupon.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

public class CouponListBean extends RisoBean {

    /**
     * 优惠券数量
     */
    private String couponCount;

    /**
     * 优惠券列表
     */
    private ArrayList<CouponBean> couponList;

    /**
     * 总页数
     */
    private String pages;

    public String getCouponCount() {
        return couponCount;
    }

    /**
     * Returns the live list, which is null if never assigned, so callers check before iterating.
     */
    public ArrayList<CouponBean> getCouponList() {
        return couponList;
    }

    public String getPages() {
        return pages;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public void setCouponList(ArrayList<CouponBean> couponList) {
        this.couponList = couponList;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }
}
