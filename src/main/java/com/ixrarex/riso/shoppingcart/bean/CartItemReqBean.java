/*
 * Carries one cart-line request, made up of which item it is, whether it is selected and how many,
 * as Strings set and read through plain accessors with no validation.
 */
package com.ixrarex.riso.shoppingcart.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class CartItemReqBean extends RisoBean {
    /**
     * 购物车条目Id
     */
    private String cartItemId;
    /**
     * 是否选中
     */
    private String isSelect;
    /**
     * 数量
     */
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
    
    /**
     * The selection flag and the quantity are both Strings, so this class does not check that a
     * count is numeric or above zero.
     */
    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }
    
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
