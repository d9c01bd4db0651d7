/*
 * Result event type that adds no members to RisoResultEvent.
 */
package com.ixrarex.riso.scanbuy.event;

import com.prinotix.riso.common.event.RisoResultEvent;

public class ScanBuyCartInfoEvent extends RisoResultEvent {//购物车详情
}
