/*
 * Result event for order creation that keeps the order result in its own typed field instead of in
 * the inherited data.
 */
package com.ixrarex.riso.scanbuy.event;

import com.prinotix.riso.common.bean.OrderCreateResultBean;
import com.prinotix.riso.common.event.RisoResultEvent;

public class ScanBuyCreateEvent extends RisoResultEvent {
    /**
     * Stays null until setOrderResult is called.
     */
    private OrderCreateResultBean orderResult;

    public void setOrderResult(OrderCreateResultBean orderResult) {
        this.orderResult = orderResult;
    }

    public OrderCreateResultBean getOrderResult() {
        return orderResult;
    }
}
