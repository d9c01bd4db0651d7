/*
 * Result event extending RisoResultEvent, with a setter that accepts an OrderGoTimeBean argument.
 */
package com.prinotix.riso.ordercenter.event;

import com.prinotix.riso.common.event.RisoResultEvent;
import com.prinotix.riso.ordercenter.bean.OrderGoTimeBean;

public class OrderGoTimeEvent extends RisoResultEvent {

    public void setGoTime(OrderGoTimeBean bean) {

    }
}
