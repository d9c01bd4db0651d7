/*
 * Holds the coupons usable for a sale, together with the total coupon amount, the coupon count and
 * a list of product items tied to the coupons. The amount and count are strings. isFirst is a
 * boxed flag that starts true and changes only through setFirst.
 */
package com.ixrarex.riso.coupon.bean;

import com.prinotix.riso.common.bean.ProductSkuItemBean;
import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

/**
 * 功能：可用优惠券列表
 */
public class CouponListSalesBean extends RisoBean {

    /**
     * 优惠券金额
     */
    private String couponAmount;
    
    /**
     * 优惠券数量
     */
    private String couponCount;

    /**
     * 优惠券加购商品列表
     */
    private ArrayList<ProductSkuItemBean> couponGoodsList;

    /**
     * 优惠券列表
     */
    private ArrayList<CouponSalesBean> couponList;

    /**
     * 第一次进来 开关
     */
    private Boolean isFirst = true;


    public String getCouponAmount() {
        return couponAmount;
    }

    public String getCouponCount() {
        return couponCount;
    }

    /**
     * Returns the stored product list as is, or null if never assigned.
     */
    public ArrayList<ProductSkuItemBean> getCouponGoodsList() {
        return couponGoodsList;
    }

    public ArrayList<CouponSalesBean> getCouponList() {
        return couponList;
    }

    /**
     * Returns a Boolean, so after setFirst(null) it yields null, and a caller unboxing it to
     * boolean would throw NullPointerException.
     */
    public Boolean getFirst() {
        return isFirst;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public void setCouponGoodsList(ArrayList<ProductSkuItemBean> couponGoodsList) {
        this.couponGoodsList = couponGoodsList;
    }

    public void setCouponList(ArrayList<CouponSalesBean> couponList) {
        this.couponList = couponList;
    }

    public void setFirst(Boolean first) {
        isFirst = first;
    }
}
