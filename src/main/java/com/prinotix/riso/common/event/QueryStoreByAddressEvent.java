/*
 * Result event with no fields of its own beyond RisoResultEvent's.
 */
package com.prinotix.riso.common.event;

import com.prinotix.riso.common.bean.StoreBean;

public class QueryStoreByAddressEvent extends RisoResultEvent {

    public void setStore(StoreBean store) {
    }
}
