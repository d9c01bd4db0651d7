/*
 * Holds six String values for an order result (address, consignee and phone, payment flag, trade
 * amount and trade type) behind plain getters and setters. Nothing is parsed or validated, so
 * every field stays null until its setter runs.
 */
package com.prinotix.riso.ordercenter.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class OrderResultBean extends RisoBean{
	private String address;
	private String consignee;
	private String consigneePhone;
	/**
	 * The payment flag is text, not a boolean, so callers compare whatever string was set.
	 */
	private String isPay;
	private String tradeAmount;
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
	public void setTradeAmount(String tradeAmount) {
		this.tradeAmount = tradeAmount;
	}
	public void setTradeType(String tradeType) {
		this.tradeType = tradeType;
	}
	
	
}
