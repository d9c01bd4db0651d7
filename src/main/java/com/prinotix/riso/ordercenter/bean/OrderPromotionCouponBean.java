/*
 * Holds one page of available coupons plus a page count held as text.
 */
package com.prinotix.riso.ordercenter.bean;

import com.ixrarex.riso.coupon.bean.CouponBean;
import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

public class OrderPromotionCouponBean extends RisoBean {
    /**
     * mySelectDeskCoupon : null
     * pages : 1
     * couponList : []
     */

    private String pages;
    private ArrayList<CouponBean> couponList;

    /**
     * The page count is text, "1" in the sample; parse it before comparing it with a page index.
     */
    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    /**
     * The sample shows an empty list, so callers must handle an empty list as well as null.
     */
    public ArrayList<CouponBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(ArrayList<CouponBean> couponList) {
        this.couponList = couponList;
    }
}
