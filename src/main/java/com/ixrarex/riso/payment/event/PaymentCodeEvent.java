/*
 * Result event that carries a single code string on top of whatever RisoResultEvent already holds.
 */
package com.ixrarex.riso.payment.event;

import com.prinotix.riso.common.event.RisoResultEvent;

public class PaymentCodeEvent extends RisoResultEvent{
    private String code;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
