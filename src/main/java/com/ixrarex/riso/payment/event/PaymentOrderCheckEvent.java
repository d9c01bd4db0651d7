/*
 * Result event holding a code and a message from an order check.
 */
package com.ixrarex.riso.payment.event;

import com.prinotix.riso.common.event.RisoResultEvent;

public class PaymentOrderCheckEvent extends RisoResultEvent{

    private String code;
    /**
     * Read and written only through getMessage2 and setMessage2; setCodeNoOp changes neither
     * field.
     */
    private String message5;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    // Intentionally does nothing
    public void setCodeNoOp(String code) {
    }

    public String getMessage2() {
        return message5;
    }

    public void setMessage2(String message) {
        this.message5 = message;
    }
}
