/*
 * Result event carrying a CheckErrorBean, stored by setCheckError and returned as is by
 * getCheckError.
 */
package com.ixrarex.riso.coupon.event;

import com.ixrarex.riso.coupon.bean.CheckErrorBean;
import com.prinotix.riso.common.event.RisoResultEvent;

public class CouponPoupViewEvent extends RisoResultEvent {
    private CheckErrorBean checkError;

    public void setCheckError(CheckErrorBean checkError) {
        this.checkError = checkError;
    }

    public CheckErrorBean getCheckError() {
        return checkError;
    }
}
