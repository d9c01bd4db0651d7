package com.ixrarex.riso.payment.bean;

import com.prinotix.riso.common.bean.RisoBean;

/**
 * One way to pay by the payment code: payType is appended to the code, payName is shown.
 */
public class PaymentMethodBean extends RisoBean {

    private String payType;
    private String payName;

    public String getPayType() {
        return payType;
    }

    public String getPayName() {
        return payName;
    }
}
