/*
 * Carries a short order result (consignee details, payment flag, amount and order type) in a
 * RisoBean subclass whose seven String fields each have a plain getter and setter with no checks.
 * Unset fields read null, and flags such as isPay are text, so callers compare them as strings.
 */
package com.prinotix.riso.common.bean;

public class OrderResultBean extends RisoBean {
	
	private String address;//收货人地址
	
	private String consignee;//收货人

	private String consigneePhone;//收货人电话

	private String isPay;// 是否已支付

	/**
	 * Nothing here ties isSuperMeal to tradeType, so it is stored even when tradeType is "0".
	 */
	private String isSuperMeal;//美食订单是否有超市商品

	/**
	 * 交易金额
	 */
	private String tradeAmount;
	/**
	 * 交易类型：0：普通订单， 1：美食订单
	 */
	private String tradeType;
	
	public String getAddress() {
		return address;
	}
	public String getConsignee() {
		return consignee;
	}
	public String getConsigneePhone() {
		return consigneePhone;
	}
	public String getIsPay() {
		return isPay;
	}
	public String getIsSuperMeal() {
		return isSuperMeal;
	}
	public String getTradeAmount() {
		return tradeAmount;
	}
	public String getTradeType() {
		return tradeType;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}
	public void setConsigneePhone(String consigneePhone) {
		this.consigneePhone = consigneePhone;
	}
	public void setIsPay(String isPay) {
		this.isPay = isPay;
	}
	public void setIsSuperMeal(String isSuperMeal) {
		this.isSuperMeal = isSuperMeal;
	}
	public void setTradeAmount(String tradeAmount) {
		this.tradeAmount = tradeAmount;
	}
	public void setTradeType(String tradeType) {
		this.tradeType = tradeType;
	}
}
