/*
 * Carries one product entry as nineteen String fields with plain getters and setters, and applies
 * no parsing, checks or defaults, so every field is null until its setter runs. Counts, weights,
 * stock and prices are kept as text, and flags such as isEffect and isGift are Strings rather than
 * booleans, so callers parse and compare them themselves. SsofProductInfoBean groups a list of
 * these entries under one depot.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class SsofInvalidProductBean extends RisoBean {
	private String brandName;
	private String cartProductNum; // 购物车商品数量
	/**
	 * failureCause has no allowed set of values here; whatever String is passed, null included, is
	 * stored as given.
	 */
	private String failureCause;
	/**
	 * isEffect and isGift are String flags, so an entry whose flag was never set reads null rather
	 * than false, and any test must handle null before comparing.
	 */
	private String isEffect;
	private String isGift;
	private String merchantId;
	private String merchantName;
	/**
	 * pieceWeight, stock and unitPrice are text like the rest; a stock of "0" is still a non-null
	 * String, so an out-of-stock test must compare the value, not check for null.
	 */
	private String pieceWeight;
	private String productName;
	private String productPicture;
	private String productSkuId; // 商品SKUID
	private String productSpuId;
	private String productType;
	/**
	 * remarkAttributeIds and remarkAttributeNames are two independent Strings; setting one never
	 * touches the other, so keeping ids and names in step is up to the caller.
	 */
	private String remarkAttributeIds;
	private String remarkAttributeNames;
	private String specifications;
	private String stock;
	private String unit;
	private String unitPrice;
	public String getBrandName() {
		return brandName;
	}
	public String getCartProductNum() {
		return cartProductNum;
	}
	public String getFailureCause() {
		return failureCause;
	}
	public String getIsEffect() {
		return isEffect;
	}
	public String getIsGift() {
		return isGift;
	}
	public String getMerchantId() {
		return merchantId;
	}
	public String getMerchantName() {
		return merchantName;
	}
	public String getPieceWeight() {
		return pieceWeight;
	}
	public String getProductName() {
		return productName;
	}
	public String getProductPicture() {
		return productPicture;
	}
	public String getProductSkuId() {
		return productSkuId;
	}
	public String getProductSpuId() {
		return productSpuId;
	}
	public String getProductType() {
		return productType;
	}
	public String getRemarkAttributeIds() {
		return remarkAttributeIds;
	}
	public String getRemarkAttributeNames() {
		return remarkAttributeNames;
	}
	public String getSpecifications() {
		return specifications;
	}
	public String getStock() {
		return stock;
	}
	public String getUnit() {
		return unit;
	}
	public String getUnitPrice() {
		return unitPrice;
	}
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
	public void setCartProductNum(String cartProductNum) {
		this.cartProductNum = cartProductNum;
	}
	public void setFailureCause(String failureCause) {
		this.failureCause = failureCause;
	}
	public void setIsEffect(String isEffect) {
		this.isEffect = isEffect;
	}
	public void setIsGift(String isGift) {
		this.isGift = isGift;
	}
	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}
	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}
	public void setPieceWeight(String pieceWeight) {
		this.pieceWeight = pieceWeight;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public void setProductPicture(String productPicture) {
		this.productPicture = productPicture;
	}
	public void setProductSkuId(String productSkuId) {
		this.productSkuId = productSkuId;
	}
	public void setProductSpuId(String productSpuId) {
		this.productSpuId = productSpuId;
	}
	public void setProductType(String productType) {
		this.productType = productType;
	}
	public void setRemarkAttributeIds(String remarkAttributeIds) {
		this.remarkAttributeIds = remarkAttributeIds;
	}
	public void setRemarkAttributeNames(String remarkAttributeNames) {
		this.remarkAttributeNames = remarkAttributeNames;
	}
	public void setSpecifications(String specifications) {
		this.specifications = specifications;
	}
	public void setStock(String stock) {
		this.stock = stock;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public void setUnitPrice(String unitPrice) {
		this.unitPrice = unitPrice;
	}

}
