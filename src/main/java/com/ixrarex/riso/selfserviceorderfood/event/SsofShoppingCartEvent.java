package com.ixrarex.riso.selfserviceorderfood.event;

import com.ixrarex.riso.selfserviceorderfood.bean.SsofQueryGoodsByStallBean;
import com.prinotix.riso.common.event.RisoResultEvent;

/**
 * Result of the buffet cart query.
 */
public class SsofShoppingCartEvent extends RisoResultEvent {
    public SsofShoppingCartEvent(){
        super();
    }

    /** The result travels as the event's data. */
    public void setCartGoods(SsofQueryGoodsByStallBean cartGoods) {
        setData(cartGoods);
    }

    @Override
    @SuppressWarnings("unchecked")
    public SsofQueryGoodsByStallBean getData() {
        return (SsofQueryGoodsByStallBean) super.getData();
    }
}
