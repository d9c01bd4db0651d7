/*
 * Result event extending RisoResultEvent, with a setter that accepts an OrderPromotionBean
 * argument.
 */
package com.prinotix.riso.ordercenter.event;

import com.prinotix.riso.common.event.RisoResultEvent;
import com.prinotix.riso.ordercenter.bean.OrderPromotionBean;

public class OrderPromotionEvent extends RisoResultEvent {
    public void setPromotion(OrderPromotionBean bean) {

    }
}
