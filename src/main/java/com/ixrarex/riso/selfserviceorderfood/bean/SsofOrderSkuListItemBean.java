/*
 * One order line inside an SsofOrderCategoryItemBean list, made of SKU identity, name, image,
 * spec, price, quantity and depot fields as Strings plus one boolean isSign. All access is through
 * plain getters and setters with no checks, and each value is set on its own: singleAmount is
 * never computed from quantity and salesPrice here.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class SsofOrderSkuListItemBean extends RisoBean {

	/**
	 * depotName and fkDepotId repeat labels that the enclosing SsofOrderCategoryItemBean also
	 * carries; nothing keeps the two levels in step.
	 */
	private String depotName;
	private String fkDepotId;
	private String isGift;
	private String orderId; // 订单ID
	private String orderStatus;
	private String quantity;
	private String remarkName;
	private String salesPrice;
	private String singleAmount;
	private String skuId;
	private String skuImg;
	private String skuName;
	private String skuSpec;
	private String skuType;
	private String spuId;
	private String unit;
	/**
	 * As a primitive boolean, isSign reads false when never set, while every String field here
	 * reads null.
	 */
	private boolean isSign;
	public String getDepotName() {
		return depotName;
	}
	public String getFkDepotId() {
		return fkDepotId;
	}
	public String getIsGift() {
		return isGift;
	}
	public String getOrderId() {
		return orderId;
	}
	public String getOrderStatus() {
		return orderStatus;
	}
	public String getQuantity() {
		return quantity;
	}
	public String getRemarkName() {
		return remarkName;
	}
	public String getSalesPrice() {
		return salesPrice;
	}
	public String getSingleAmount() {
		return singleAmount;
	}
	public String getSkuId() {
		return skuId;
	}
	public String getSkuImg() {
		return skuImg;
	}
	public String getSkuName() {
		return skuName;
	}
	public String getSkuSpec() {
		return skuSpec;
	}
	public String getSkuType() {
		return skuType;
	}
	public String getSpuId() {
		return spuId;
	}
	public String getUnit() {
		return unit;
	}
	/**
	 * By JavaBeans naming, isSign() and setSign() describe a property called sign, not isSign, so
	 * tools that bind by property name must use sign.
	 */
	public boolean isSign() {
		return isSign;
	}
	public void setDepotName(String depotName) {
		this.depotName = depotName;
	}
	public void setFkDepotId(String fkDepotId) {
		this.fkDepotId = fkDepotId;
	}
	public void setIsGift(String isGift) {
		this.isGift = isGift;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}
	/**
	 * quantity is text, so "2" stays the String "2" and must be parsed before any arithmetic.
	 */
	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}
	public void setRemarkName(String remarkName) {
		this.remarkName = remarkName;
	}
	public void setSalesPrice(String salesPrice) {
		this.salesPrice = salesPrice;
	}
	public void setSign(boolean isSign) {
		this.isSign = isSign;
	}
	public void setSingleAmount(String singleAmount) {
		this.singleAmount = singleAmount;
	}
	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}
	public void setSkuImg(String skuImg) {
		this.skuImg = skuImg;
	}
	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}
	public void setSkuSpec(String skuSpec) {
		this.skuSpec = skuSpec;
	}
	public void setSkuType(String skuType) {
		this.skuType = skuType;
	}
	public void setSpuId(String spuId) {
		this.spuId = spuId;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
    
}
