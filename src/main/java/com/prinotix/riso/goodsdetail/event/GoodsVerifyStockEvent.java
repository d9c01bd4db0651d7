/*
 * Result event with no fields of its own, so it carries only its inherited members.
 */
package com.prinotix.riso.goodsdetail.event;

import com.prinotix.riso.common.event.RisoResultEvent;

public class GoodsVerifyStockEvent extends RisoResultEvent {

}
