/*
 * Result event whose whole state is inherited from RisoResultEvent.
 */
package com.prinotix.riso.common.event;

import com.prinotix.riso.common.bean.ReceiverInfoBean;

public class DefaultAddressEvent extends RisoResultEvent {

    public void setReceiverInfo(ReceiverInfoBean receiverInfo) {
    }
}
