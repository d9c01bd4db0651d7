/*
 * Another RisoResultEvent subtype with no added members, so its class alone identifies it.
 */
package com.ixrarex.riso.payment.event;

import com.prinotix.riso.common.event.RisoResultEvent;

public class PaymentEcpPwdEvent extends RisoResultEvent{
}
