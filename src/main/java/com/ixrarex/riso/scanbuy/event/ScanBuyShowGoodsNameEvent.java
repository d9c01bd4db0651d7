/*
 * Result event subclass with no fields or methods of its own.
 */
package com.ixrarex.riso.scanbuy.event;

import com.prinotix.riso.common.event.RisoResultEvent;

public class ScanBuyShowGoodsNameEvent extends RisoResultEvent {
}
