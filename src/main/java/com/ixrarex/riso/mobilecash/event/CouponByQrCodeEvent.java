/*
 * Adds no members; only its type sets it apart from RisoResultEvent.
 */
package com.ixrarex.riso.mobilecash.event;

import com.prinotix.riso.common.event.RisoResultEvent;

public class CouponByQrCodeEvent extends RisoResultEvent {


}
