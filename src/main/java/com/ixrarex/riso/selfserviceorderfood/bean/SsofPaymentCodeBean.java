/*
 * Holds a short order summary for payment: delivery contact, sortCode, receiveTimeSlot, trade
 * amount and type, and a payment status. Apart from isPay, these fields share names with
 * SsofOrderDetailBean but are separate copies that the shown code never links.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class SsofPaymentCodeBean extends RisoBean {

	private String address;
	private String consignee;
	private String consigneePhone;
	/**
	 * As an int, isPay reads 0 when never set rather than null. Converting from the String isPay
	 * of SsofOrderDetailBean needs parsing: Integer.parseInt("1") gives 1, while null throws
	 * NumberFormatException.
	 */
	private int isPay; // 支付状态
	private String receiveTimeSlot;
	private String sortCode;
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
	public int getIsPay() {
		return isPay;
	}
	public String getReceiveTimeSlot() {
		return receiveTimeSlot;
	}
	public String getSortCode() {
		return sortCode;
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
	public void setIsPay(int isPay) {
		this.isPay = isPay;
	}
	public void setReceiveTimeSlot(String receiveTimeSlot) {
		this.receiveTimeSlot = receiveTimeSlot;
	}
	public void setSortCode(String sortCode) {
		this.sortCode = sortCode;
	}
	public void setTradeAmount(String tradeAmount) {
		this.tradeAmount = tradeAmount;
	}
	public void setTradeType(String tradeType) {
		this.tradeType = tradeType;
	}

}
