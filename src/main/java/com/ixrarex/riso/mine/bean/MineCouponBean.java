/*
 * Carries coupon counts and paging figures as plain strings, so callers parse them before doing
 * arithmetic or comparing pages. Implementing Serializable lets it travel through Java
 * serialization, such as an Intent extra.
 */
package com.ixrarex.riso.mine.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.io.Serializable;

public class MineCouponBean extends RisoBean implements Serializable{

    private String couponCount;
    /**
     * Nothing here checks that currentPage stays within pages.
     */
    private String currentPage;
    private String pages;
    private String useCouponCount;

    public String getCouponCount() {
        return couponCount;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public String getPages() {
        return pages;
    }

    public String getUseCouponCount() {
        return useCouponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public void setUseCouponCount(String useCouponCount) {
        this.useCouponCount = useCouponCount;
    }

}
