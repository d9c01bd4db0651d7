/*
 * Result event that keeps one payment-code bean in its own field, set and read without checks; it
 * reads null until setPaymentCode is called.
 */
package com.ixrarex.riso.selfserviceorderfood.event;

import com.ixrarex.riso.selfserviceorderfood.bean.SsofPaymentCodeBean;
import com.prinotix.riso.common.event.RisoResultEvent;

public class SsofPaymentCodeEvent extends RisoResultEvent {
    private SsofPaymentCodeBean paymentCode;

    public void setPaymentCode(SsofPaymentCodeBean paymentCode) {
        this.paymentCode = paymentCode;
    }

    public SsofPaymentCodeBean getPaymentCode() {
        return paymentCode;
    }
}
