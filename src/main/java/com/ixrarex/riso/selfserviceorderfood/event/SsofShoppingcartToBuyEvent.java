/*
 * Result event that keeps the cart-checkout bean in its own field rather than the inherited data
 * slot; it reads null until setCartToBuy is called.
 */
package com.ixrarex.riso.selfserviceorderfood.event;

import com.ixrarex.riso.selfserviceorderfood.bean.SsofShoppingcartToBuyBean;
import com.prinotix.riso.common.event.RisoResultEvent;

public class SsofShoppingcartToBuyEvent extends RisoResultEvent {
    private SsofShoppingcartToBuyBean cartToBuy;

    public void setCartToBuy(SsofShoppingcartToBuyBean cartToBuy) {
        this.cartToBuy = cartToBuy;
    }

    public SsofShoppingcartToBuyBean getCartToBuy() {
        return cartToBuy;
    }
}
