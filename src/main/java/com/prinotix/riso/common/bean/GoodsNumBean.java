/*
 * Describes one cart line: cart item id, SKU id, quantity, selection flag, and remark attribute
 * ids and names. All of them are held as strings with no parsing or validation. Compared with
 * BatchCartItemBean, it adds cartItemId and isSelect and calls the count quantity rather than num.
 */
package com.prinotix.riso.common.bean;

public class GoodsNumBean extends RisoBean {
    /**
     * The quantity is text, so a value such as "2" must be parsed by whatever code needs a number.
     */
    private String quantity;
    private String remarkAttributeIds;
    private String remarkAttributeNames;
    private String skuId;
    private String isSelect;
    private String cartItemId;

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

    public String getRemarkAttributeNames() {
        return remarkAttributeNames;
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

    public void setRemarkAttributeNames(String remarkAttributeNames) {
        this.remarkAttributeNames = remarkAttributeNames;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
