/*
 * Result event holding an OrderCreateResultBean: setCreateResult keeps the given reference and
 * getCreateResult returns that same object, or null before any set.
 */
package com.prinotix.riso.ordercenter.event;

import com.prinotix.riso.common.bean.OrderCreateResultBean;
import com.prinotix.riso.common.event.RisoResultEvent;

public class OrderPayEvent extends RisoResultEvent {

    private OrderCreateResultBean createResult;

    public void setCreateResult(OrderCreateResultBean result) {
        this.createResult = result;
    }

    public OrderCreateResultBean getCreateResult() {
        return createResult;
    }
}
