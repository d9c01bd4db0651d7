/*
 * Holds a list of PaymentMethodBean entries with a response timestamp and a signature string, all
 * stored as set. No method here checks the signature or the timestamp against the list.
 */
package com.ixrarex.riso.payment.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.List;

public class PaymentMethodListBean extends RisoBean {

    private List<PaymentMethodBean> payTypes;
    /**
     * The timestamp is kept as text; no format or unit is enforced.
     */
    private String resTimesTamp;
    /**
     * Stored and returned unchanged.
     */
    private String signature;

    public List<PaymentMethodBean> getPayTypes() {
        return payTypes;
    }

    public String getResTimesTamp() {
        return resTimesTamp;
    }

    public String getSignature() {
        return signature;
    }

    public void setPayTypes(List<PaymentMethodBean> payTypes) {
        this.payTypes = payTypes;
    }

    public void setResTimesTamp(String resTimesTamp) {
        this.resTimesTamp = resTimesTamp;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

}
