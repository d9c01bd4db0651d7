/*
 * Result event that keeps one order-detail bean in its own field, set and read without checks; it
 * reads null until setOrderDetail is called.
 */
package com.ixrarex.riso.selfserviceorderfood.event;

import com.ixrarex.riso.selfserviceorderfood.bean.SsofOrderDetailBean;
import com.prinotix.riso.common.event.RisoResultEvent;

public class SsofOrderDetailEvent extends RisoResultEvent {

    private SsofOrderDetailBean orderDetail;

    public void setOrderDetail(SsofOrderDetailBean orderDetail) {
        this.orderDetail = orderDetail;
    }

    public SsofOrderDetailBean getOrderDetail() {
        return orderDetail;
    }
}
