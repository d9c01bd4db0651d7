/*
 * Result event whose payload, a list of buffet product items, lives in the inherited data slot;
 * setProducts writes it there and getData casts it back.
 */
package com.ixrarex.riso.selfserviceorderfood.event;

import com.ixrarex.riso.selfserviceorderfood.bean.SsofBuffetProductItemBean;

import java.util.List;
import com.prinotix.riso.common.event.RisoResultEvent;

public class SsofBuffetProductPageEvent extends RisoResultEvent {

    public void setPageInfo(String pageInfo) {

    }

    /** The result travels as the event's data. */
    public void setProducts(List<SsofBuffetProductItemBean> products) {
        setData(products);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<SsofBuffetProductItemBean> getData() {
        // The cast checks only that the stored object is a List, so a wrong element type shows up
        // later as ClassCastException.
        return (List<SsofBuffetProductItemBean>) super.getData();
    }
}
