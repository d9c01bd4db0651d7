package com.ixrarex.riso.scanbuy.event;

import com.prinotix.riso.common.event.RisoResultEvent;

/**
 * Marker result event with no fields of its own; subscribers distinguish it by class.
 */
public class ScanBuyAddCartEvent extends RisoResultEvent{
}
