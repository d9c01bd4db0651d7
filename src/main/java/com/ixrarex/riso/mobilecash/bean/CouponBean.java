/*
 * Holds one coupon's data: identifiers, name and description, type, value, spending limit,
 * validity times, status flags and any gift products. Most fields have plain getters and setters,
 * while isCheck and isLetter are public fields with no accessors. CouponListAdapter reads the
 * name, limit, end time, type, value, gift list and isCheck to draw each row. Because the class is
 * Serializable, the whole object can be written out only if its gift list and the GiftProductBean
 * items in it serialize too.
 */
package com.ixrarex.riso.mobilecash.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.io.Serializable;
import java.util.List;

public class CouponBean extends RisoBean implements Serializable {
    private String couponCode;
    private String couponDesc;
    private String couponId;
    private String couponName;
    private String couponNo;
    /**
     * CouponListAdapter compares this with equals to choose between showing an amount and showing
     * a gift.
     */
    private String couponType;
    /**
     * CouponListAdapter shows this with %.0f, so any fraction is rounded away on screen.
     */
    private double couponValue;
    private String endTime;
    /**
     * May be null or empty, in which case the adapter shows no gift text; otherwise the adapter
     * uses only the first entry's name.
     */
    private List<GiftProductBean> giftProductList;
    private String giftProductSkuId;
    /**
     * These status flags are strings, not booleans, and nothing in this class interprets their
     * values.
     */
    private String isExpire;
    private String isMoreUsed;
    private String isUsed;
    private String isWillExpire;
    private String startTime;
    /**
     * The adapter prints this as a whole number inside the limit text.
     */
    private double totalPriceLimit;

    /**
     * Selection state that the adapter draws as a checked or unchecked box; it starts false, and
     * the adapter never writes it.
     */
    public boolean isCheck;
    public boolean isLetter;


    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public String getCouponType() {
        return couponType;
    }

    public double getCouponValue() {
        return couponValue;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<GiftProductBean> getGiftProductList() {
        return giftProductList;
    }

    public String getGiftProductSkuId() {
        return giftProductSkuId;
    }

    public String getIsExpire() {
        return isExpire;
    }

    public String getIsMoreUsed() {
        return isMoreUsed;
    }

    public String getIsUsed() {
        return isUsed;
    }

    public String getIsWillExpire() {
        return isWillExpire;
    }

    public String getStartTime() {
        return startTime;
    }

    public double getTotalPriceLimit() {
        return totalPriceLimit;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setCouponValue(double couponValue) {
        this.couponValue = couponValue;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGiftProductList(List<GiftProductBean> giftProductList) {
        this.giftProductList = giftProductList;
    }

    public void setGiftProductSkuId(String giftProductSkuId) {
        this.giftProductSkuId = giftProductSkuId;
    }

    public void setIsExpire(String isExpire) {
        this.isExpire = isExpire;
    }

    public void setIsMoreUsed(String isMoreUsed) {
        this.isMoreUsed = isMoreUsed;
    }

    public void setIsUsed(String isUsed) {
        this.isUsed = isUsed;
    }

    public void setIsWillExpire(String isWillExpire) {
        this.isWillExpire = isWillExpire;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTotalPriceLimit(double totalPriceLimit) {
        this.totalPriceLimit = totalPriceLimit;
    }
}
