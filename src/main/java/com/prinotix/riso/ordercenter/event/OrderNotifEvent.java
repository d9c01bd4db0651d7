/*
 * Subclass of RisoResultEvent adding no state or behaviour of its own.
 */
package com.prinotix.riso.ordercenter.event;

import com.prinotix.riso.common.event.RisoResultEvent;

public class OrderNotifEvent extends RisoResultEvent {

}
