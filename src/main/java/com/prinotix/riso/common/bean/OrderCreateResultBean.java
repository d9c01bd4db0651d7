/*
 * Carries the result of creating an order, including amounts, time stamps, URLs and a signature,
 * in a bean extending RisoBean. Each getter and setter passes its field through unchanged. Every
 * field is a String, so amounts and times keep whatever text form they were set with and need
 * parsing by the caller, and unset fields read null. No field is computed from another.
 */
package com.prinotix.riso.common.bean;

public class OrderCreateResultBean extends RisoBean {
	/**
	 * allNeedMoney and discountMoney are stored as text with no arithmetic tying them to orderAmt,
	 * so a total of 100 and a discount of 10 are not checked against an orderAmt of 90.
	 */
	private String allNeedMoney;
	private String discountMoney;
	/**
	 * 本次订单失效时间
	 */
	private String endTime;
	/**
	 * 是否已支付
	 */
	private String isPay;
	/**
	 * 中信模拟接口链接地址(非信用卡支付页面)
	 */
	private String mainUrl;
	private String marAfterUrl;
	private String marFrontUrl;
	/**
	 * 会员ID
	 */
	private String memberId;
	private String merId;
	/**
	 * 商户订单号
	 */
	private String merOrderNo;
	private String msg;
	private String orderAmt;
	/**
	 * orderExpiryEndTime is stored apart from endTime; the bean keeps both values as given and
	 * does not reconcile them.
	 */
	private String orderExpiryEndTime;
	/**
	 * 订单时间，格式YYYYMMDDhhmmss
	 */
	private String orderTime;
	/**
	 * 中信交易流水号
	 */
	private String paySerialNo;
	/**
	 * 商品ID
	 */
	private String productId;
	/**
	 * 签名
	 */
	private String signature;

	/**
	 * tranDate and tranTime are stored as two separate strings; combining them into one moment is
	 * left to the caller.
	 */
	private String tranDate;
	private String tranTime;
	
	public String getAllNeedMoney() {
		return allNeedMoney;
	}
	public String getDiscountMoney() {
		return discountMoney;
	}
	public String getEndTime() {
		return endTime;
	}
	public String getIsPay() {
		return isPay;
	}
	public String getMainUrl() {
		return mainUrl;
	}
	public String getMarAfterUrl() {
		return marAfterUrl;
	}
	public String getMarFrontUrl() {
		return marFrontUrl;
	}
	public String getMemberId() {
		return memberId;
	}
	public String getMerId() {
		return merId;
	}
	public String getMerOrderNo() {
		return merOrderNo;
	}
	public String getMsg() {
		return msg;
	}
	public String getOrderAmt() {
		return orderAmt;
	}
	public String getOrderExpiryEndTime() {
		return orderExpiryEndTime;
	}
	public String getOrderTime() {
		return orderTime;
	}
	public String getPaySerialNo() {
		return paySerialNo;
	}
	public String getProductId() {
		return productId;
	}
	public String getSignature() {
		return signature;
	}
	public String getTranDate() {
		return tranDate;
	}
	public String getTranTime() {
		return tranTime;
	}
	public void setAllNeedMoney(String allNeedMoney) {
		this.allNeedMoney = allNeedMoney;
	}
	public void setDiscountMoney(String discountMoney) {
		this.discountMoney = discountMoney;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setIsPay(String isPay) {
		this.isPay = isPay;
	}
	public void setMainUrl(String mainUrl) {
		this.mainUrl = mainUrl;
	}
	public void setMarAfterUrl(String marAfterUrl) {
		this.marAfterUrl = marAfterUrl;
	}
	public void setMarFrontUrl(String marFrontUrl) {
		this.marFrontUrl = marFrontUrl;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setMerId(String merId) {
		this.merId = merId;
	}
	public void setMerOrderNo(String merOrderNo) {
		this.merOrderNo = merOrderNo;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setOrderAmt(String orderAmt) {
		this.orderAmt = orderAmt;
	}
	public void setOrderExpiryEndTime(String orderExpiryEndTime) {
		this.orderExpiryEndTime = orderExpiryEndTime;
	}
	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}
	public void setPaySerialNo(String paySerialNo) {
		this.paySerialNo = paySerialNo;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	/**
	 * The bean neither computes nor checks the signature, and changing other fields after setting
	 * it does not refresh it.
	 */
	public void setSignature(String signature) {
		this.signature = signature;
	}
	public void setTranDate(String tranDate) {
		this.tranDate = tranDate;
	}
	public void setTranTime(String tranTime) {
		this.tranTime = tranTime;
	}
}
