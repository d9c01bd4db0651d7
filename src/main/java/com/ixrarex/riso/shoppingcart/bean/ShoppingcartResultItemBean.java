/*
 * Holds one cart line as a plain bean of String fields plus one boolean, with getters and setters
 * and no further logic. It is the element type of both lists in ShoppingcartResultBean and of
 * validProduct in ShoppingcartResultBeanV2 and ShoppingcartToBuyBean. Compared with
 * ShoppingcartPromotionItemBean it carries no promotion, cost or market price, or delivery-time
 * fields, and the two classes share no type, so moving data between them needs field-by-field
 * copying.
 */
package com.ixrarex.riso.shoppingcart.bean;

import com.prinotix.riso.common.bean.RisoBean;

/**
 * All fields begin null except isEnd, which begins false.
 */
public class ShoppingcartResultItemBean extends RisoBean {
    private String cartItemId;
    private String productName;
    private String productPicture;
    private String pieceWeight;
    private String specifications;
    private String stock;
    private String productSkuId;
    private String unit;
    private String productSpuId;
    /**
     * Price, stock and quantity values are text; parse them where arithmetic is needed and allow
     * for null.
     */
    private String unitPrice;
    private String productType;
    private String brandName;
    private String viewType;
    private String viewTitle;
    private String cartProductNum;
    private String merchantId;
    private String merchantName;
    private String failureCause;
    /**
     * A String rather than a boolean, so it can hold null or any code, and no value is enforced.
     */
    private String isSelect;
    private String remarkAttributeIds;    //备注ID
    private String remarkAttributeNames;//备注名称
    /**
     * Exposed through isEnd and setEnd, so under JavaBeans naming its property is end, while the
     * String flag isSelect keeps the property name isSelect.
     */
    private boolean isEnd;


    /**
     * The D0, D1 and D2 codes in the field comment are not enforced: setDataType stores any
     * string, and the value stays null until set.
     */
    private String dataType;//购物车商品  D0：可售  D1:不可售 D2：售罄

    /**
     * Same effect as the implicit default constructor; keep it if another constructor is added so
     * creation with no arguments still works.
     */
    public ShoppingcartResultItemBean() {
    }

    public String getCartItemId() {
        return cartItemId;
    }

    public void setCartItemId(String cartItemId) {
        this.cartItemId = cartItemId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPicture() {
        return productPicture;
    }

    public void setProductPicture(String productPicture) {
        this.productPicture = productPicture;
    }

    public String getPieceWeight() {
        return pieceWeight;
    }

    public void setPieceWeight(String pieceWeight) {
        this.pieceWeight = pieceWeight;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getProductSkuId() {
        return productSkuId;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

	public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getProductSpuId() {
        return productSpuId;
    }

    public void setProductSpuId(String productSpuId) {
        this.productSpuId = productSpuId;
    }

    public String getViewTitle() {
        return viewTitle;
    }

    public void setViewTitle(String viewTitle) {
        this.viewTitle = viewTitle;
    }

    public String getCartProductNum() {
        return cartProductNum;
    }

    public void setCartProductNum(String cartProductNum) {
        this.cartProductNum = cartProductNum;
    }

    public String getFailureCause() {
        return failureCause;
    }

    public void setFailureCause(String failureCause) {
        this.failureCause = failureCause;
    }

    /**
     * Returns the raw String with no normalization, so comparisons against expected codes belong
     * to the caller.
     */
    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

	public String getRemarkAttributeIds() {
		return remarkAttributeIds;
	}

	public void setRemarkAttributeIds(String remarkAttributeIds) {
		this.remarkAttributeIds = remarkAttributeIds;
	}

	public String getRemarkAttributeNames() {
		return remarkAttributeNames;
	}

	public void setRemarkAttributeNames(String remarkAttributeNames) {
		this.remarkAttributeNames = remarkAttributeNames;
	}

	public boolean isEnd() {
		return isEnd;
	}

	public void setEnd(boolean isEnd) {
		this.isEnd = isEnd;
	}

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }
}
