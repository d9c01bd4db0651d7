/*
 * Result event carrying one OrderDetailBean beside the RisoResultEvent state; the getter returns
 * the stored reference, null until setDetail runs.
 */
package com.prinotix.riso.ordercenter.event;

import com.prinotix.riso.common.event.RisoResultEvent;
import com.prinotix.riso.ordercenter.bean.OrderDetailBean;

public class OrderDetailEvent extends RisoResultEvent {

    private OrderDetailBean detail;

    public void setDetail(OrderDetailBean detail) {
        this.detail = detail;
    }

    public OrderDetailBean getDetail() {
        return detail;
    }
}
