/*
 * Plain event outside the RisoResultEvent hierarchy that pairs a list of
 * OrderInvitationPicTypeBean with an enabled flag; the list reference is stored as passed, and the
 * flag stays false until setEnabled changes it.
 */
package com.prinotix.riso.ordercenter.event;

import com.prinotix.riso.ordercenter.bean.OrderInvitationPicTypeBean;

import java.util.List;

public class OrderInvitationStatusEvent{

    private List<OrderInvitationPicTypeBean> picTypes;
    private boolean enabled;

    public List<OrderInvitationPicTypeBean> getPicTypes() {
        return picTypes;
    }

    public void setPicTypes(List<OrderInvitationPicTypeBean> piticTypes){
        this.picTypes = piticTypes;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
