/*
 * Holds the figures for an order's goods: two product lists plus amount, weight, point and ecp
 * values. Every figure except availableEcp is a String, so nothing is computed or compared here.
 * sumAmount is not derived from itemAmount, freight, couponAmount or the others, and callers read
 * each value exactly as it was set. The list fields and all strings stay null until set, and the
 * getters hand back the stored references.
 */
package com.prinotix.riso.ordercenter.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

public class OrderVerifyGoodsBean extends RisoBean{
	/**
	 * The amount strings below are independent. For example, setting itemAmount to "50" and
	 * couponAmount to "5" leaves sumAmount unchanged until its own setter is called.
	 */
	private String couponAmount;
	private String ecpAmount;
	private String freight;
	private ArrayList<OrderInvalidProductBean> invalidProduct;
	private String itemAmount;
	/**
	 * This is the only primitive field, so it defaults to false rather than null. Its getter uses
	 * the boolean is-prefix form, isAvailableEcp.
	 */
	private boolean availableEcp;
	private String lunchBoxAmount;
	/**
	 * maxUseEcp and maxUsePoint are not enforced against userEcp and usePoint, so the bean accepts
	 * a usage value above its limit without complaint.
	 */
	private String maxUseEcp;
	private String maxUsePoint;
	private String pointAmount;
	private String promotionAmount;
	private String rate;
	private String rebates;
	private String sumAmount;
	private String sumWeight;
	private String usePoint;
	private String userEcp;
	/**
	 * setValidProduct and setInvalidProduct store the list passed in, so later changes to that
	 * list are visible through the getters.
	 */
	private ArrayList<OrderInvalidProductBean> validProduct;
	public String getCouponAmount() {
		return couponAmount;
	}
	public String getEcpAmount() {
		return ecpAmount;
	}
	public String getFreight() {
		return freight;
	}
	public ArrayList<OrderInvalidProductBean> getInvalidProduct() {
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
	public ArrayList<OrderInvalidProductBean> getValidProduct() {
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
	public void setInvalidProduct(ArrayList<OrderInvalidProductBean> invalidProduct) {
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
	public void setValidProduct(ArrayList<OrderInvalidProductBean> validProduct) {
		this.validProduct = validProduct;
	}
}
