/*
 * Memberless subclass of RisoResultEvent, distinguished only by its type.
 */
package com.prinotix.riso.ordercenter.event;

import com.prinotix.riso.common.event.RisoResultEvent;

public class OrderWaitEvaluateEvent extends RisoResultEvent {

}
