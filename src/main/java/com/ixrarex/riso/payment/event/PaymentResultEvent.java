/*
 * Result event holding a code and a message for a payment result.
 */
package com.ixrarex.riso.payment.event;

import com.prinotix.riso.common.event.RisoResultEvent;

public class PaymentResultEvent extends RisoResultEvent{

    private String code;
    /**
     * Accessed only through getMessage3 and setMessage3, so the last value set is the one
     * returned.
     */
    private String message6;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setMessage3(String message) {
        this.message6 = message;
    }

    public String getMessage3() {
        return message6;
    }
}
