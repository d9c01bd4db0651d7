/*
 * Result event for the second-level category query; setSecondLevelResult stores the result bean in
 * the inherited data slot and getData casts it back.
 */
package com.ixrarex.riso.selfserviceorderfood.event;

import com.ixrarex.riso.selfserviceorderfood.bean.SsofSendLevelResultBean;
import com.prinotix.riso.common.event.RisoResultEvent;

/**
 * Result of the category request.
 */
public class SsofSecondLevelTypeEvent extends RisoResultEvent {

    public SsofSecondLevelTypeEvent(){
        super();
    }

    /** The result travels as the event's data. */
    public void setSecondLevelResult(SsofSendLevelResultBean secondLevelResult) {
        setData(secondLevelResult);
    }

    @Override
    @SuppressWarnings("unchecked")
    public SsofSendLevelResultBean getData() {
        // Returns null when nothing was set, and throws ClassCastException if the slot holds
        // another type.
        return (SsofSendLevelResultBean) super.getData();
    }
}
