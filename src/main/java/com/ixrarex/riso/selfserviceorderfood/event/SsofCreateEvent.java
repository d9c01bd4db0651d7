/*
 * Result event that keeps an order-creation result bean in its own field, set and returned without
 * checks; it reads null until setResult is called.
 */
package com.ixrarex.riso.selfserviceorderfood.event;

import com.prinotix.riso.common.bean.OrderCreateResultBean;
import com.prinotix.riso.common.event.RisoResultEvent;

public class SsofCreateEvent extends RisoResultEvent {

    private OrderCreateResultBean result;

    public void setResult(OrderCreateResultBean result) {
        this.result = result;
    }

    public OrderCreateResultBean getResult() {
        return result;
    }
}
