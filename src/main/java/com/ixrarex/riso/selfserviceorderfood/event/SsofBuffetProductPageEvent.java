package com.ixrarex.riso.selfserviceorderfood.event;

import com.prinotix.riso.common.event.RisoResultEvent;

/**
 * Result event for the buffet product page request.
 */
public class SsofBuffetProductPageEvent extends RisoResultEvent {

    public void setPageInfo(String pageInfo) {

    }
}
