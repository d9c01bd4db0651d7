package com.prinotix.riso.ordercenter.viewmodel;

import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.utils.GsonUtils;
import com.prinotix.riso.ordercenter.bean.OrderOutOfStockBean;

class OrderAffirmVM$9 extends RisoPromiseResultHandler {
    com.prinotix.riso.ordercenter.viewmodel.OrderAffirmVM viewModel;

    OrderAffirmVM$9(com.prinotix.riso.ordercenter.viewmodel.OrderAffirmVM viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Out-of-stock success parses the body into OrderOutOfStockBean and stores it as the event
     * data. The message is not reset.
     */
    @Override
    public Object handleResult(Object str) {

        viewModel.outOfStockEvent.setSuccess(true);
        OrderOutOfStockBean outOfStockBean = GsonUtils.gsonToBean(str.toString(), OrderOutOfStockBean.class);
        viewModel.outOfStockEvent.setData(outOfStockBean);
        viewModel.eventBus.post(viewModel.outOfStockEvent);
        return null;
    }
}
