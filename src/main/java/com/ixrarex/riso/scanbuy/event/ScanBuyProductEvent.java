/*
 * Result event subtype that declares a single products setter on top of RisoResultEvent.
 */
package com.ixrarex.riso.scanbuy.event;

import com.ixrarex.riso.scanbuy.bean.ScanBuyProductsBean;
import com.prinotix.riso.common.event.RisoResultEvent;

public class ScanBuyProductEvent extends RisoResultEvent {
    public void setProducts(ScanBuyProductsBean products) {
    }
}
