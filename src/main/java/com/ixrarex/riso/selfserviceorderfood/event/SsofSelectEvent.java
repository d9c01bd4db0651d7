/*
 * Result event with no fields of its own beyond inherited state.
 */
package com.ixrarex.riso.selfserviceorderfood.event;

import com.prinotix.riso.common.event.RisoResultEvent;

public class SsofSelectEvent extends RisoResultEvent {

    public SsofSelectEvent(){
        super();
    }
}
