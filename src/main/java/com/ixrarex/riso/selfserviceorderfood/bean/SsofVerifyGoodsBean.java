/*
 * Holds the result of checking an order's goods, all as Strings: money amounts, point and ECP
 * limits and usage, weight and a receive time slot. It also has an ECP availability flag and three
 * product lists. Nothing is computed; sumAmount, for example, is not derived from itemAmount,
 * freight, lunchBoxAmount or the discounts, so consistency between them rests on whoever fills the
 * bean. Each setter keeps the value or reference it is given, and each getter returns it
 * unchanged.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

/**
 * class: 验证商品信息返回实体
 */
public class SsofVerifyGoodsBean extends RisoBean {
    private String couponAmount;//优惠金额
    private String ecpAmount;
    private String freight;//运费
    private String lunchBoxAmount;//餐盒费用
    private String itemAmount;//商品金额
    private String promotionAmount;//打折金额
    /**
     * No check here compares usePoint with maxUsePoint or userEcp with maxUseEcp; all four are
     * independent Strings.
     */
    private String maxUsePoint;//该订单最多使用的积分
    private String maxUseEcp;//该订单最多使用的ECP
    private String pointAmount;//使用积分折合金额
    /**
     * rate, rebates and receiveTimeSlot carry no label and are held as uninterpreted Strings.
     */
    private String rate;
    private String rebates;
    private String receiveTimeSlot;
    private String sumAmount;//订单总额
    private String sumWeight;//总重量
    private String usePoint;//使用的积分
    private String userEcp;//使用的ECP
    /**
     * Primitive boolean, so it reads false until set. It is the only non-String scalar and is
     * exposed as isAvailableEcp/setAvailableEcp.
     */
    private boolean availableEcp;
    private ArrayList<SsofInvalidProductBean> invalidProduct;//失效商品
    /**
     * Both validProduct and invalidProduct hold SsofInvalidProductBean elements, so the element
     * type alone does not tell valid rows from invalid ones; only the list a row sits in does.
     */
    private ArrayList<SsofInvalidProductBean> validProduct;//有效商品
    /**
     * A third list with its own element type, SsofProductInfoBean, independent of the other two
     * lists.
     */
    private ArrayList<SsofProductInfoBean> productInfoForVerificationRes;

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getEcpAmount() {
        return ecpAmount;
    }

    public String getFreight() {
        return freight;
    }

    public ArrayList<SsofInvalidProductBean> getInvalidProduct() {
        return invalidProduct;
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

    public ArrayList<SsofProductInfoBean> getProductInfoForVerificationRes() {
        return productInfoForVerificationRes;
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

    public String getReceiveTimeSlot() {
        return receiveTimeSlot;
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

    public ArrayList<SsofInvalidProductBean> getValidProduct() {
        return validProduct;
    }

    public boolean isAvailableEcp() {
        return availableEcp;
    }

    public void setAvailableEcp(boolean availableEcp) {
        this.availableEcp = availableEcp;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setEcpAmount(String ecpAmount) {
        this.ecpAmount = ecpAmount;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setInvalidProduct(ArrayList<SsofInvalidProductBean> invalidProduct) {
        this.invalidProduct = invalidProduct;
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

    public void setProductInfoForVerificationRes(ArrayList<SsofProductInfoBean> productInfoForVerificationRes) {
        this.productInfoForVerificationRes = productInfoForVerificationRes;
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

    public void setReceiveTimeSlot(String receiveTimeSlot) {
        this.receiveTimeSlot = receiveTimeSlot;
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

    /**
     * Takes the same element type as setInvalidProduct, so passing a list to the wrong one of the
     * two setters still compiles.
     */
    public void setValidProduct(ArrayList<SsofInvalidProductBean> validProduct) {
        this.validProduct = validProduct;
    }
}
