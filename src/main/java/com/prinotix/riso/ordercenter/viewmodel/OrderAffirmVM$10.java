package com.prinotix.riso.ordercenter.viewmodel;

import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.ErrorBean;
import com.prinotix.riso.common.utils.GsonUtils;

/**
 * Failure handler for the go-time request.
 */
class OrderAffirmVM$10 extends RisoPromiseResultHandler {
    com.prinotix.riso.ordercenter.viewmodel.OrderAffirmVM viewModel;

    OrderAffirmVM$10(com.prinotix.riso.ordercenter.viewmodel.OrderAffirmVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object handleResult(Object str) {

        // Clears success, takes msg from the JSON error body, then posts goTimeEvent. The handler
        // always returns null.
        viewModel.goTimeEvent.setSuccess(false);
        ErrorBean error = GsonUtils.gsonToBean(str.toString(), ErrorBean.class);
        viewModel.goTimeEvent.setMessage(error.getMsg());
        viewModel.eventBus.post(viewModel.goTimeEvent);
        return null;
    }
}
