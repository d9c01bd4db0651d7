/*
 * Reports whether Ecp is available and its amount, as a boolean flag and a string.
 */
package com.ixrarex.riso.payment.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class PaymentVerifyEcpBean extends RisoBean {

    /**
     * A primitive, so it reads false until set and is never null.
     */
    private boolean availableEcp;
    /**
     * Null until set; a caller that needs a number must parse it.
     */
    private String ecpAmount;

    public String getEcpAmount() {
        return ecpAmount;
    }

    public boolean isAvailableEcp() {
        return availableEcp;
    }

    public void setAvailableEcp(boolean availableEcp) {
        this.availableEcp = availableEcp;
    }

    public void setEcpAmount(String ecpAmount) {
        this.ecpAmount = ecpAmount;
    }

}
