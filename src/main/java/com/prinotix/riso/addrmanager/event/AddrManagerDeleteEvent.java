/*
 * Result event for deleting an address, carrying success and message.
 */
package com.prinotix.riso.addrmanager.event;

import com.prinotix.riso.common.event.RisoResultEvent;

public class AddrManagerDeleteEvent extends RisoResultEvent {

}
