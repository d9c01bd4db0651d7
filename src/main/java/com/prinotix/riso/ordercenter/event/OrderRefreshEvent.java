/*
 * RisoResultEvent subclass with no fields or methods of its own.
 */
package com.prinotix.riso.ordercenter.event;

import com.prinotix.riso.common.event.RisoResultEvent;

public class OrderRefreshEvent extends RisoResultEvent {
}
