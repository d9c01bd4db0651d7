/*
 * Subclass of RisoResultEvent with no members; only its type distinguishes it.
 */
package com.prinotix.riso.ordercenter.event;

import com.prinotix.riso.common.event.RisoResultEvent;

public class OrderAllEvent extends RisoResultEvent {

}
