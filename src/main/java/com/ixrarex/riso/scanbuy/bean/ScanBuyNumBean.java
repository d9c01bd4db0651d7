/*
 * Carries a cart item id, a quantity and a selection flag as three String values with plain
 * accessors. Neither quantity nor isSelect is parsed or range-checked, so a value such as "0" or
 * "-1" is stored exactly as given.
 */
package com.ixrarex.riso.scanbuy.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class ScanBuyNumBean extends RisoBean {
    private String cartItemId;
    private String quantity;
    private String isSelect;

    public String getCartItemId() {
        return cartItemId;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setCartItemId(String cartItemId) {
        this.cartItemId = cartItemId;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }
}
