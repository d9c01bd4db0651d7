/*
 * Result of the checkout check. The error code is kept in its own field, the error text is aliased
 * to the inherited message, and getResult casts the inherited data to the to-buy bean, with null
 * passing through.
 */
package com.ixrarex.riso.shoppingcart.event;

import com.ixrarex.riso.shoppingcart.bean.ShoppingcartToBuyBean;
import com.prinotix.riso.common.event.RisoResultEvent;

/**
 * 去结算(促销校验)结果
 */
public class ShoppingcartToBuyEvent extends RisoResultEvent {
    private String errorCode;

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        setMessage(errorMessage);
    }

    public String getErrorMsg() {
        return getMessage();
    }

    public ShoppingcartToBuyBean getResult() {
        return (ShoppingcartToBuyBean) getData();
    }
}
