/*
 * Holds one cart line's key values: cart item ID, selection state, quantity, remark attribute IDs
 * and SKU ID, each as an unchecked String.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class SsofShoppingcartNumBean extends RisoBean {
    private String cartItemId;
    /**
     * A String rather than a boolean, so its accepted values are up to whoever fills it. The
     * getter is getIsSelect, which makes the property isSelect.
     */
    private String isSelect;
    private String quantity;
    private String remarkAttributeIds;
    private String skuId;

    public String getCartItemId() {
        return cartItemId;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public String getQuantity() {
        return quantity;
    }

    /**
     * Unlike the item beans, this accessor keeps the plural name, so the property is
     * remarkAttributeIds.
     */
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
