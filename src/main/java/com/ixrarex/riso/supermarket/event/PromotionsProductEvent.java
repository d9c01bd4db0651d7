/*
 * Adds nothing to RisoResultEvent, so subscribers can pick out these results by type alone.
 */
package com.ixrarex.riso.supermarket.event;

import com.prinotix.riso.common.event.RisoResultEvent;

public class PromotionsProductEvent extends RisoResultEvent {
}
