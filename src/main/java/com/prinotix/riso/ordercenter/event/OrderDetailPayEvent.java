/*
 * Result event carrying an OrderCreateResultBean: setCreateResult stores the reference as given
 * and getCreateResult hands back that same object, null until set.
 */
package com.prinotix.riso.ordercenter.event;

import com.prinotix.riso.common.bean.OrderCreateResultBean;
import com.prinotix.riso.common.event.RisoResultEvent;

public class OrderDetailPayEvent extends RisoResultEvent {

    private OrderCreateResultBean createResult;

    public void setCreateResult(OrderCreateResultBean result) {
        this.createResult = result;
    }

    public OrderCreateResultBean getCreateResult() {
        return createResult;
    }
}
