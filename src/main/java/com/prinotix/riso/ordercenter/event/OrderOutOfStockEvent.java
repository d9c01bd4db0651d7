/*
 * Memberless RisoResultEvent subclass, recognised by subscribers through its type only.
 */
package com.prinotix.riso.ordercenter.event;

import com.prinotix.riso.common.event.RisoResultEvent;

public class OrderOutOfStockEvent extends RisoResultEvent {

}
