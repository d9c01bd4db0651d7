/*
 * Holds one page of a coupon listing built from CouponBeanV3 entries, with the coupon count, total
 * pages and current page. All of these numbers are kept as strings.
 */
package com.ixrarex.riso.coupon.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

public class CouponListBeanV3 extends RisoBean {

    /**
     * 优惠券数量
     */
    private String couponCount;

    /**
     * 优惠券列表
     */
    private ArrayList<CouponBeanV3> couponList;

    /**
     * 总页数
     */
    private String pages;

    /**
     * Stored as text like pages, so any numeric comparison between the two needs parsing first.
     */
    private String currentPage;

    public String getCouponCount() {
        return couponCount;
    }

    /**
     * Returns the stored list reference, which is null if never assigned.
     */
    public ArrayList<CouponBeanV3> getCouponList() {
        return couponList;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public String getPages() {
        return pages;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public void setCouponList(ArrayList<CouponBeanV3> couponList) {
        this.couponList = couponList;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }
}
