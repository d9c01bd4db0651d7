/*
 * Result event naming one cart entry by its sku, cart and item ids, with a state text and a
 * remark, all plain strings.
 */
package com.prinotix.riso.common.event;

public class CartItemStateEvent extends RisoResultEvent {

    /**
     * The three ids are stored independently; none is derived from or checked against another, and
     * each reads null until it is set.
     */
    private String skuId;
    private String cartId;
    private String itemId;
    private String stateText;
    private String remark ;

    public CartItemStateEvent(){}

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getCartId() {
        return cartId;
    }

    public void setStateText(String stateText) {
        this.stateText = stateText;
    }

    public String getStateText() {
        return stateText;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
