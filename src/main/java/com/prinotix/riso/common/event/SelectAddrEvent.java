/*
 * Result event holding a list of ReceiverInfoBean receivers.
 */
package com.prinotix.riso.common.event;

import com.prinotix.riso.common.bean.ReceiverInfoBean;

import java.util.ArrayList;

public class SelectAddrEvent extends RisoResultEvent {

    private ArrayList<ReceiverInfoBean> receivers;

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show through here.
     */
    public void setReceivers(ArrayList<ReceiverInfoBean> receivers) {
        this.receivers = receivers;
    }

    public ArrayList<ReceiverInfoBean> getReceivers() {
        return receivers;
    }

}
