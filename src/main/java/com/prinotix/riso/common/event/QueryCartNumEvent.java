/*
 * Result event adding one CartEntity, kept by reference and null until setCart stores it.
 */
package com.prinotix.riso.common.event;

import com.prinotix.riso.common.bean.CartEntity;

public class QueryCartNumEvent extends RisoResultEvent {

    private CartEntity cart;

    public void setCart(CartEntity cart) {
        this.cart = cart;
    }

    public CartEntity getCart() {
        return cart;
    }
}
