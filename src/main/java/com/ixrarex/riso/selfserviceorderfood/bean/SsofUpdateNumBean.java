/*
 * Carries a cart line update: the cart item ID, its selection state and a quantity, each as a
 * String that is neither parsed nor checked. Unlike SsofShoppingcartNumBean, it has no SKU or
 * remark fields.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class SsofUpdateNumBean extends RisoBean {
    private String cartItemId;
    private String isSelect;
    private String quantity;

    public String getCartItemId() {
        return cartItemId;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public String getQuantity() {
        return quantity;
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
}
