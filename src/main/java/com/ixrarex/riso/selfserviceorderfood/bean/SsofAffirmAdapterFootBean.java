/*
 * Holds the summary values shown under the affirm list: weight and amount totals, promotion,
 * rebate, coupon, freight, lunch box and rate values, the delivery type, and the ECP and point
 * limits and amounts. Every amount is a String that is passed through as given; nothing here sums
 * the amounts or checks one against another. The two booleans, isFirst and availableEcp, stay
 * false until they are set.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class SsofAffirmAdapterFootBean extends RisoBean {
    private boolean isFirst;
    /**
     * Totals are stored as text exactly as supplied; sumAmount is not computed from the other
     * amounts here.
     */
    private String sumWeight;
    private String sumAmount;
    private String promotionAmount;
    private String rebates;
    private String itemAmount;
    private String rate;
    private String freight;
    private String lunchBoxAmount;
    private String deliveryType;
    private String couponAmount;
    /**
     * maxUseEcp, ecpAmount and userEcp are three independent strings, and no method checks a used
     * amount against its maximum.
     */
    private String maxUseEcp;
    private String ecpAmount;
    /**
     * Defaults to false, so ECP reads as unavailable until setAvailableEcp(true) is called.
     */
    private boolean availableEcp;
    /**
     * The point values work the same way: maxUsePoint, pointAmount and usePoint are set
     * separately, with no limit check.
     */
    private String maxUsePoint;
    private String userEcp;
    private String pointAmount;
    private String usePoint;

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getEcpAmount() {
        return ecpAmount;
    }

    public String getFreight() {
        return freight;
    }

    public String getItemAmount() {
        return itemAmount;
    }

    public String getLunchBoxAmount() {
        return lunchBoxAmount;
    }

    public String getMaxUseEcp() {
        return maxUseEcp;
    }

    public String getMaxUsePoint() {
        return maxUsePoint;
    }

    public String getPointAmount() {
        return pointAmount;
    }

    public String getPromotionAmount() {
        return promotionAmount;
    }

    public String getRate() {
        return rate;
    }

    public String getRebates() {
        return rebates;
    }

    public String getSumAmount() {
        return sumAmount;
    }

    public String getSumWeight() {
        return sumWeight;
    }

    public String getUsePoint() {
        return usePoint;
    }

    public String getUserEcp() {
        return userEcp;
    }

    public boolean isAvailableEcp() {
        return availableEcp;
    }

    /**
     * The accessor pair is isFirst and setFirst, so under JavaBeans naming the property is called
     * first, not isFirst.
     */
    public boolean isFirst() {
        return isFirst;
    }

    public void setAvailableEcp(boolean availableEcp) {
        this.availableEcp = availableEcp;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setEcpAmount(String ecpAmount) {
        this.ecpAmount = ecpAmount;
    }

    /**
     * The parameter is named first, but it writes the same isFirst field that isFirst() reads.
     */
    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setItemAmount(String itemAmount) {
        this.itemAmount = itemAmount;
    }

    public void setLunchBoxAmount(String lunchBoxAmount) {
        this.lunchBoxAmount = lunchBoxAmount;
    }

    public void setMaxUseEcp(String maxUseEcp) {
        this.maxUseEcp = maxUseEcp;
    }

    public void setMaxUsePoint(String maxUsePoint) {
        this.maxUsePoint = maxUsePoint;
    }

    public void setPointAmount(String pointAmount) {
        this.pointAmount = pointAmount;
    }

    public void setPromotionAmount(String promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRebates(String rebates) {
        this.rebates = rebates;
    }

    public void setSumAmount(String sumAmount) {
        this.sumAmount = sumAmount;
    }

    public void setSumWeight(String sumWeight) {
        this.sumWeight = sumWeight;
    }

    public void setUsePoint(String usePoint) {
        this.usePoint = usePoint;
    }

    public void setUserEcp(String userEcp) {
        this.userEcp = userEcp;
    }
}
