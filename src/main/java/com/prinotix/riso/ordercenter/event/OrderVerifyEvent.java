/*
 * Result event extending RisoResultEvent, with a setter that accepts an OrderVerifyGoodsBean
 * argument.
 */
package com.prinotix.riso.ordercenter.event;

import com.prinotix.riso.common.event.RisoResultEvent;
import com.prinotix.riso.ordercenter.bean.OrderVerifyGoodsBean;

public class OrderVerifyEvent extends RisoResultEvent {

    public void setVerifyGoods(OrderVerifyGoodsBean bean) {

    }
}
