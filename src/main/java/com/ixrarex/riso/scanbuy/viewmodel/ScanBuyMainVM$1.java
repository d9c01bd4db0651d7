package com.ixrarex.riso.scanbuy.viewmodel;

import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.ErrorBean;
import com.prinotix.riso.common.utils.GsonUtils;

/**
 * Failure handler for product loading. It marks owner's productEvent failed, attaches the server
 * message and posts it. owner must be set before this runs.
 */
class ScanBuyMainVM$1 extends RisoPromiseResultHandler {
    ScanBuyMainVM owner;

    @Override
    public Object handleResult(Object error) {
        owner.productEvent.setSuccess(false);
        ErrorBean errorBean = GsonUtils.gsonToBean(error.toString(), ErrorBean.class);
        owner.productEvent.setMessage(errorBean.getMsg());
        owner.eventBus.post(owner.productEvent);
        return null;
    }
}
