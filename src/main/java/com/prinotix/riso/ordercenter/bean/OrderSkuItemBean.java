/*
 * Describes one SKU entry of an order as seven String fields with plain accessors. Values pass
 * through unchanged: a setter accepts null or any text, and the matching getter returns it as is.
 */
package com.prinotix.riso.ordercenter.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class OrderSkuItemBean extends RisoBean {
    /**
     * This flag is stored as text, and the class does not limit it to any set of values.
     */
    private String isGift;
    private String promotionId;
    /**
     * Quantity is text, not a number, so any arithmetic needs the caller to parse it and handle
     * non-numeric input.
     */
    private String quantity;
    private String remarkId;
    private String remarkName;
    private String skuId;
    private String skuType;
    public String getIsGift() {
        return isGift;
    }
    public String getPromotionId() {
        return promotionId;
    }
    public String getQuantity() {
        return quantity;
    }
    public String getRemarkId() {
        return remarkId;
    }
    public String getRemarkName() {
        return remarkName;
    }
    public String getSkuId() {
        return skuId;
    }
    public String getSkuType() {
        return skuType;
    }
    public void setIsGift(String isGift) {
        this.isGift = isGift;
    }
    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
    public void setRemarkId(String remarkId) {
        this.remarkId = remarkId;
    }
    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }
    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
    public void setSkuType(String skuType) {
        this.skuType = skuType;
    }
}
