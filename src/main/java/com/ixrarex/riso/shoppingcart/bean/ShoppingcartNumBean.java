/*
 * A plain holder of six string properties with matching getters and setters. It does no parsing,
 * defaulting or validation, so every value, including quantity and the selection flag, stays
 * exactly as set and is null until set.
 */
package com.ixrarex.riso.shoppingcart.bean;

import com.prinotix.riso.common.bean.RisoBean;

/**
 * 结算时提交的一条已选购物车商品
 */
public class ShoppingcartNumBean extends RisoBean {
    private String cartItemId;
    private String isSelect;
    private String quantity;
    private String skuId;
    /**
     * Ids and names are kept as two separate strings, and nothing here keeps them in step, so
     * changing one does not touch the other.
     */
    private String remarkAttributeIds;
    private String remarkAttributeNames;

    public String getCartItemId() {
        return cartItemId;
    }

    public void setCartItemId(String cartItemId) {
        this.cartItemId = cartItemId;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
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
}
