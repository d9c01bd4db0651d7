/*
 * Result event extending RisoResultEvent, with a setter that accepts an OrderCreateResultBean
 * argument.
 */
package com.prinotix.riso.ordercenter.event;

import com.prinotix.riso.common.bean.OrderCreateResultBean;
import com.prinotix.riso.common.event.RisoResultEvent;

public class OrderCreateEvent extends RisoResultEvent {

    public void setCreateResult(OrderCreateResultBean result) {

    }
}
