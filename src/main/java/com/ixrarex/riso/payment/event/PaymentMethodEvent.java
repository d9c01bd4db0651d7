/*
 * Result event carrying the list of payment methods as a shared reference; the list stays null
 * until setMethods is called.
 */
package com.ixrarex.riso.payment.event;

import com.ixrarex.riso.payment.bean.PaymentMethodBean;
import com.prinotix.riso.common.event.RisoResultEvent;

import java.util.List;

public class PaymentMethodEvent extends RisoResultEvent{

    private List<PaymentMethodBean> methods;

    public void setMethods(List<PaymentMethodBean> methods) {
        this.methods = methods;
    }

    public List<PaymentMethodBean> getMethods() {
        return methods;
    }
}
