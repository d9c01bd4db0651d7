/*
 * Standalone event, not derived from RisoResultEvent, that pairs an enabled flag with a list of
 * invitation picture types.
 */
package com.ixrarex.riso.payment.event;

import com.ixrarex.riso.payment.bean.PaymentInvitationPicTypeBean;

import java.util.List;

public class PaymentInvitationStatusEvent {
    private boolean enabled;
    /**
     * Stored and returned as the same list reference, and null until setPicTypes is called.
     */
    private List<PaymentInvitationPicTypeBean> picTypes;

    public List<PaymentInvitationPicTypeBean> getPicTypes() {
        return picTypes;
    }

    public void setPicTypes(List<PaymentInvitationPicTypeBean> picTypes) {
        this.picTypes = picTypes;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns false until setEnabled has been called.
     */
    public boolean getEnabled() {
        return enabled;
    }

}
