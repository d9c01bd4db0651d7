/*
 * Marker result event that adds no members, so it differs only by type.
 */
package com.ixrarex.riso.scanbuy.event;

import com.prinotix.riso.common.event.RisoResultEvent;

public class ScanBuyDeleteEvent extends RisoResultEvent {
}
