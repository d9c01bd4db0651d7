/*
 * Standalone event type, not a RisoResultEvent, with a setter taking OrderDeliveryTimeBean.
 */
package com.prinotix.riso.ordercenter.event;

import com.prinotix.riso.ordercenter.bean.OrderDeliveryTimeBean;

public class OrderDeliveryTimeEvent {

    public void setDeliveryTime(OrderDeliveryTimeBean deliveryTime) {

    }
}
