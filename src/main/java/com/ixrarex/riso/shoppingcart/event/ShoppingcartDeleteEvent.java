/*
 * Error text lives in the inherited message, so setErrorMessage and getErrorMsg alias setMessage
 * and getMessage.
 */
package com.ixrarex.riso.shoppingcart.event;

import com.prinotix.riso.common.event.RisoResultEvent;

/**
 * 删除购物车商品结果
 */
public class ShoppingcartDeleteEvent extends RisoResultEvent {

    public void setErrorMessage(String errorMessage) {
        setMessage(errorMessage);
    }

    public String getErrorMsg() {
        return getMessage();
    }
}
