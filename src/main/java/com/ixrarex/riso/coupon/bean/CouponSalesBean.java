/*
 * Carries one coupon offered in a sale listing, with all server data held as strings, including
 * the face value, plus one client-side flag, isCheck. Only isCheck notifies data binding: setCheck
 * fires BR.check so views bound to check refresh, while the other setters just assign. The class
 * implements Serializable.
 */
package com.ixrarex.riso.coupon.bean;

import androidx.databinding.Bindable;

import com.ixrarex.riso.coupon.BR;
import com.prinotix.riso.common.bean.RisoBean;

import java.io.Serializable;

/**
 * 功能：可用优惠券列表
 */
public class CouponSalesBean extends RisoBean implements Serializable {

    /**
     *优惠券码
     */
    private String couponCode;

    /**
     * 优惠券描述
     */
    private String couponDesc;

    /**
     * 优惠券标识
     */
    private String couponId;

    /**
     * 优惠券名称
     */
    private String couponName;

    /**
     * 优惠券规则标识
     */
    private String couponRuleId;

    /**
     * 优惠券类型
     */
    private String couponType;

    /**
     * 优惠券面额
     */
    private String couponValue;

    /**
     * 优惠券失效时间
     */
    private String endTime;

    /**
     * 是否可用
     */
    private String isSelect;

    /**
     * Starts false and changes through setCheck, so bound views stay in sync.
     */
    private boolean isCheck;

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

    public String getCouponRuleId() {
        return couponRuleId;
    }

    public String getCouponType() {
        return couponType;
    }

    /**
     * The face value is text here, unlike the double in CouponBean, so arithmetic needs parsing
     * first.
     */
    public String getCouponValue() {
        return couponValue;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Availability arrives as a string and is separate from isCheck, so setting one never changes
     * the other.
     */
    public String getIsSelect() {
        return isSelect;
    }

    @Bindable
    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Notifies even when the value is unchanged, since no comparison is made first.
     */
    public void setCheck(boolean check) {
        isCheck = check;
        notifyPropertyChanged(BR.check);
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

    public void setCouponRuleId(String couponRuleId) {
        this.couponRuleId = couponRuleId;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setCouponValue(String couponValue) {
        this.couponValue = couponValue;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }
}
