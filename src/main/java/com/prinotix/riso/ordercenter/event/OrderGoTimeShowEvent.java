/*
 * RisoResultEvent subclass with no members; only its class identifies it.
 */
package com.prinotix.riso.ordercenter.event;

import com.prinotix.riso.common.event.RisoResultEvent;

public class OrderGoTimeShowEvent extends RisoResultEvent {

}
