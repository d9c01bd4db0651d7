/*
 * Coupon order result event that adds no fields to RisoResultEvent.
 */
package com.ixrarex.riso.coupon.event;

import com.prinotix.riso.common.event.RisoResultEvent;

public class CouponOrderEvent extends RisoResultEvent {
}
