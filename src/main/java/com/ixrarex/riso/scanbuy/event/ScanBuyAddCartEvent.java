package com.ixrarex.riso.scanbuy.event;

import com.ixrarex.riso.scanbuy.bean.ScanBuyProductDetailBean;
import com.prinotix.riso.common.event.RisoResultEvent;

/**
 * Result of adding a scanned goods to the cart; the added goods travel as the event's data.
 */
public class ScanBuyAddCartEvent extends RisoResultEvent{

    public void setProductDetail(ScanBuyProductDetailBean productDetail) {
        setData(productDetail);
    }
}
