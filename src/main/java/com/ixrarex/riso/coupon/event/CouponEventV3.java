/*
 * Holder for a coupon payload stored through setData; it does not extend RisoResultEvent.
 */
package com.ixrarex.riso.coupon.event;

public class CouponEventV3 {
    private Object data;

    public void setData(Object data) {
        this.data = data;
    }

    public void setText(String s) {

    }

    public void setEnabled(boolean b) {

    }
}
