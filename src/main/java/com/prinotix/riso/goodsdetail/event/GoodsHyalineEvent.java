/*
 * Result event holding one GoodsHyalineBean; the getter returns whatever reference the setter last
 * stored, or null.
 */
package com.prinotix.riso.goodsdetail.event;

import com.prinotix.riso.common.event.RisoResultEvent;
import com.prinotix.riso.goodsdetail.bean.GoodsHyalineBean;

public class GoodsHyalineEvent extends RisoResultEvent {

    private GoodsHyalineBean hyaline;

    public void setHyaline(GoodsHyalineBean hyaline) {
        this.hyaline = hyaline;
    }

    public GoodsHyalineBean getHyaline() {
        return hyaline;
    }
}
