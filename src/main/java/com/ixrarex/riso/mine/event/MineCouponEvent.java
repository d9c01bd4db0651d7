/*
 * Holds a MineCouponBean and an enabled flag, each with its own setter and getter; coupon stays
 * null and enabled stays false until their setters run.
 */
package com.ixrarex.riso.mine.event;

import com.ixrarex.riso.mine.bean.MineCouponBean;

public class MineCouponEvent {

    private MineCouponBean coupon;
    private boolean enabled;

    public MineCouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(MineCouponBean coupon) {
        this.coupon = coupon;
    }

    // The message is not stored.
    public void setMessage(String mMessage) {

    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
