package com.prinotix.riso.ordercenter.viewmodel;

import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.ErrorBean;
import com.prinotix.riso.common.utils.GsonUtils;

class OrderAffirmVM$8 extends RisoPromiseResultHandler {
    com.prinotix.riso.ordercenter.viewmodel.OrderAffirmVM viewModel;

    OrderAffirmVM$8(com.prinotix.riso.ordercenter.viewmodel.OrderAffirmVM viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Out-of-stock failure clears success, copies msg from the JSON error body, and posts
     * outOfStockEvent.
     */
    @Override
    public Object handleResult(Object str) {

        viewModel.outOfStockEvent.setSuccess(false);
        ErrorBean error = GsonUtils.gsonToBean(str.toString(), ErrorBean.class);
        viewModel.outOfStockEvent.setMessage(error.getMsg());
        viewModel.eventBus.post(viewModel.outOfStockEvent);
        return null;
    }
}
