/*
 * Result event for an area lookup, carrying success, data, message.
 */
package com.prinotix.riso.addrmanager.event;

import com.prinotix.riso.common.event.RisoResultEvent;

public class AddrManagerAreaEvent extends RisoResultEvent {

}
