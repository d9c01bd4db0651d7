package com.prinotix.riso.ordercenter.viewmodel;

import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.ErrorBean;
import com.prinotix.riso.common.utils.GsonUtils;

class OrderAffirmVM$3 extends RisoPromiseResultHandler {
    com.prinotix.riso.ordercenter.viewmodel.OrderAffirmVM viewModel;

    OrderAffirmVM$3(com.prinotix.riso.ordercenter.viewmodel.OrderAffirmVM viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Failure handler for verification. It clears success, copies msg from the JSON error body,
     * and posts verifyEvent.
     */
    @Override
    public Object handleResult(Object str) {

        viewModel.verifyEvent.setSuccess(false);
        ErrorBean error = GsonUtils.gsonToBean(str.toString(), ErrorBean.class);
        viewModel.verifyEvent.setMessage(error.getMsg());
        viewModel.eventBus.post(viewModel.verifyEvent);
        return null;
    }
}
