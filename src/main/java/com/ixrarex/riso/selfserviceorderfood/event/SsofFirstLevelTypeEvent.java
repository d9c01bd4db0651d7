/*
 * Result event for the first-level category query; setFirstLevelResult stores the result bean in
 * the inherited data slot and getData casts it back to that type.
 */
package com.ixrarex.riso.selfserviceorderfood.event;

import com.ixrarex.riso.selfserviceorderfood.bean.SsofFirstLevelResultBean;
import com.prinotix.riso.common.event.RisoResultEvent;

/**
 * Result of the category request.
 */
public class SsofFirstLevelTypeEvent extends RisoResultEvent {


    public SsofFirstLevelTypeEvent(){
        super();
    }

    /** The result travels as the event's data. */
    public void setFirstLevelResult(SsofFirstLevelResultBean firstLevelResult) {
        setData(firstLevelResult);
    }

    @Override
    @SuppressWarnings("unchecked")
    public SsofFirstLevelResultBean getData() {
        // Returns null when nothing was set, and throws ClassCastException if the slot holds
        // another type.
        return (SsofFirstLevelResultBean) super.getData();
    }
}
