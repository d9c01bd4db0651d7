/*
 * Adds nothing to RisoResultEvent; subscribers tell it apart by class alone.
 */
package com.prinotix.riso.ordercenter.event;

import com.prinotix.riso.common.event.RisoResultEvent;

public class OrderCancelEvent extends RisoResultEvent {
}
