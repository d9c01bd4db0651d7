/*
 * Carries one coupon's data, mostly as strings, plus two flags kept only on the client. Each
 * stored field has a plain getter and setter, with two exceptions: isLetter is a public field, and
 * setCheck also fires a data-binding change for the check property so bound views refresh. The
 * class implements Serializable, and the gift entries in giftProductList are GiftProductBean
 * objects, which implement it too.
 */
package com.ixrarex.riso.coupon.bean;

import androidx.databinding.Bindable;

import com.ixrarex.riso.coupon.BR;
import com.prinotix.riso.common.bean.RisoBean;

import java.io.Serializable;
import java.util.List;

/**
 * notifyPropertyChanged, used by setCheck, is inherited from RisoBean.
 */
public class CouponBean extends RisoBean implements Serializable {
    @Bindable
    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Assigns first and notifies after, so a view that reads isCheck() on the notification sees
     * the new value. Setting the same value again still notifies, because no comparison is made.
     */
    public void setCheck(boolean check) {
        isCheck = check;
        notifyPropertyChanged(BR.check);
    }

    /**
     * 优惠券获取时间（获取则传值，使用不传值，单位秒）
     */
    private String acquireTime;

    /**
     * 优惠券获取渠道编码（获取时传值，过滤已领取的优惠券，使用则不需传值）
     */
    private String acquireChannel;

    /**
     * 获取门店标识
     */
    private String acquireShopId;

    /**
     * 优惠券码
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
     * 优惠券状态
     */
    private String couponStatus;

    /**
     * 优惠券状态ID
     */
    private String couponStatusId;

    /**
     * 优惠券类型
     */
    private String couponType;

    /**
     * 优惠券类型ID
     */
    private String couponTypeId;

    /**
     * 优惠券面额
     */
    private double couponValue;

    /**
     * 优惠券失效时间
     */
    private String endTime;

    /**
     * 是否已过期
     */
    private String isExpire;

    /**
     * This flag is public and has no accessors, unlike the other fields, so any caller reaches it
     * directly. It defaults to false.
     */
    public boolean isLetter;

    /**
     * 是优惠券领取页面使用，是否可以与其他优惠叠加使用
     */
    private String isMoreUsed;

    /**
     * 是否已使用
     */
    private String isUsed;

    /**
     * 是否即将过期
     */
    private String isWillExpire;

    /**
     * 优惠券生效时间
     */
    private String startTime;

    /**
     * 使用优惠券的订单门槛（订单金额满多少可以使用该优惠券）
     */
    private String totalPriceLimit;

    /**
     * 优惠券使用范围
     */
    private String useRange;

    /**
     * 优惠券气泡详情
     */
    private List<GiftProductBean> giftProductList;

    /**
     * 赠品SkuId
     */
    private String giftProductSkuId;

    public String getAcquireChannel() {
        return acquireChannel;
    }

    public String getAcquireShopId() {
        return acquireShopId;
    }

    public String getAcquireTime() {
        return acquireTime;
    }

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

    public String getCouponStatus() {
        return couponStatus;
    }

    public String getCouponStatusId() {
        return couponStatusId;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getCouponTypeId() {
        return couponTypeId;
    }

    /**
     * The face value is a double, while the order threshold totalPriceLimit is text, so comparing
     * them needs parsing first.
     */
    public double getCouponValue() {
        return couponValue;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Returns the stored list itself, so a caller's changes show up in this bean. It is null if
     * never assigned.
     */
    public List<GiftProductBean> getGiftProductList() {
        return giftProductList;
    }

    public String getGiftProductSkuId() {
        return giftProductSkuId;
    }

    /**
     * The is-prefixed flags isExpire, isUsed, isWillExpire and isMoreUsed are strings, not
     * booleans, so callers compare their text rather than test them directly.
     */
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

    public String getTotalPriceLimit() {
        return totalPriceLimit;
    }

    public String getUseRange() {
        return useRange;
    }

    public void setAcquireChannel(String acquireChannel) {
        this.acquireChannel = acquireChannel;
    }

    public void setAcquireShopId(String acquireShopId) {
        this.acquireShopId = acquireShopId;
    }

    public void setAcquireTime(String acquireTime) {
        this.acquireTime = acquireTime;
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


    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    public void setCouponStatusId(String couponStatusId) {
        this.couponStatusId = couponStatusId;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setCouponTypeId(String couponTypeId) {
        this.couponTypeId = couponTypeId;
    }

    public void setCouponValue(int couponValue) {
        this.couponValue = couponValue;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Keeps the caller's list reference without copying it.
     */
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

    public void setTotalPriceLimit(String totalPriceLimit) {
        this.totalPriceLimit = totalPriceLimit;
    }

    public void setUseRange(String useRange) {
        this.useRange = useRange;
    }

    /**
     * Client-side flag starting false. Unlike setCheck, setUp sends no binding notification, so
     * views bound to it do not refresh on change.
     */
    private boolean isUp = false;

    public boolean isUp() {
        return isUp;
    }

    public void setUp(boolean up) {
        isUp = up;
    }

    /**
     * Declared last but read by isCheck and written by setCheck. It starts false, so a coupon
     * stays unchecked until setCheck(true).
     */
    private boolean isCheck;

}
