package com.ixrarex.riso.scanbuy.viewmodel;

import com.ixrarex.riso.scanbuy.bean.ScanBuyProductsBean;
import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.utils.GsonUtils;

/**
 * Success handler for product loading. The list is parsed before success is set, so a parse
 * exception stops before the event is changed or posted. owner must be set first.
 */
class ScanBuyMainVM$2 extends RisoPromiseResultHandler {
    ScanBuyMainVM owner;

    @Override
    public Object handleResult(Object ret) {
        ScanBuyProductsBean list = GsonUtils.gsonToBean(ret.toString(), ScanBuyProductsBean.class);
        owner.productEvent.setSuccess(true);
        owner.productEvent.setProducts(list);
        owner.eventBus.post(owner.productEvent);
        return null;
    }
}
