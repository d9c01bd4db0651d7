/*
 * Result event that carries a payment result in its own field, typed as the same order-creation
 * result bean the create event uses; it reads null until set.
 */
package com.ixrarex.riso.selfserviceorderfood.event;

import com.prinotix.riso.common.bean.OrderCreateResultBean;
import com.prinotix.riso.common.event.RisoResultEvent;

public class SsofOrderDetailPayEvent extends RisoResultEvent {

    private OrderCreateResultBean payResult;


    public void setPayResult(OrderCreateResultBean payResult) {
        this.payResult = payResult;
    }

    public OrderCreateResultBean getPayResult() {
        return payResult;
    }
}
