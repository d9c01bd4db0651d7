/*
 * Holds one cart entry's values: SKU id, quantity, cart item id, selection flag and remark
 * attribute ids. Every field is a String, and its accessors only read or assign it, with no change
 * notification.
 */
package com.prinotix.riso.goodsdetail.bean;

import com.prinotix.riso.common.bean.BaseBean;

public class GoodsNumBean extends BaseBean {

	private String skuId;
	/**
	 * Stored as text, so a caller that needs a number has to parse it.
	 */
	private String quantity;
	private String cartItemId;
	private String isSelect;
	private String remarkAttributeIds;

	public String getCartItemId() {
		return cartItemId;
	}

	public String getIsSelect() {
		return isSelect;
	}

	public String getQuantity() {
		return quantity;
	}

	public String getRemarkAttributeIds() {
		return remarkAttributeIds;
	}

	public String getSkuId() {
		return skuId;
	}

	public void setCartItemId(String cartItemId) {
		this.cartItemId = cartItemId;
	}

	public void setIsSelect(String isSelect) {
		this.isSelect = isSelect;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public void setRemarkAttributeIds(String remarkAttributeIds) {
		this.remarkAttributeIds = remarkAttributeIds;
	}

	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}
}
