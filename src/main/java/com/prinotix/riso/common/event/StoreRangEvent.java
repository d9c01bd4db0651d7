/*
 * Result event adding one StoreRangBean in storeRange, which is null until setStoreRange stores
 * it.
 */
package com.prinotix.riso.common.event;

import com.prinotix.riso.common.bean.StoreRangBean;

public class StoreRangEvent extends RisoResultEvent {

    private StoreRangBean storeRange;

    public void setStoreRange(StoreRangBean storeRange) {
        this.storeRange = storeRange;
    }

    public StoreRangBean getStoreRange() {
        return storeRange;
    }

}
