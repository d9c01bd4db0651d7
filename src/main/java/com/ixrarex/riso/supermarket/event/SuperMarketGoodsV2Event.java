/*
 * A result event that carries a CategoryV2Bean payload, along with the success state and tag
 * inherited from RisoResultEvent.
 */
package com.ixrarex.riso.supermarket.event;

import com.ixrarex.riso.supermarket.bean.CategoryV2Bean;
import com.prinotix.riso.common.event.RisoResultEvent;

public class SuperMarketGoodsV2Event extends RisoResultEvent {

    private CategoryV2Bean categoryV2;
    public void setCategoryV2(CategoryV2Bean categoryV2) {
        this.categoryV2 = categoryV2;
    }

    public CategoryV2Bean getCategoryV2() {
        return this.categoryV2;
    }
}
