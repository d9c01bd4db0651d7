/*
 * Marker result event that adds nothing to RisoResultEvent beyond its type.
 */
package com.ixrarex.riso.scanbuy.event;

import com.prinotix.riso.common.event.RisoResultEvent;

public class ScanBuyRefreshEvent extends RisoResultEvent {
}
