package com.prinotix.riso.ordercenter.viewmodel;

import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.utils.GsonUtils;
import com.prinotix.riso.ordercenter.bean.OrderVerifyGoodsBean;

class OrderAffirmVM$4 extends RisoPromiseResultHandler {
    /**
     * Fixed when the handler is built and copied into the event on every result.
     */
    boolean flag;
    com.prinotix.riso.ordercenter.viewmodel.OrderAffirmVM viewModel;

    OrderAffirmVM$4(com.prinotix.riso.ordercenter.viewmodel.OrderAffirmVM viewModel, boolean flag) {
        this.viewModel = viewModel;
        this.flag = flag;
    }

    @Override
    public Object handleResult(Object str) {

        // The caller's flag goes out together with the parsed OrderVerifyGoodsBean. The message is
        // not reset, so an earlier failure text can remain.
        viewModel.verifyEvent.setData(flag);
        viewModel.verifyEvent.setSuccess(true);

        OrderVerifyGoodsBean verify = GsonUtils.gsonToBean(str.toString(), OrderVerifyGoodsBean.class);
        viewModel.verifyEvent.setVerifyGoods(verify);
        viewModel.eventBus.post(viewModel.verifyEvent);

        return null;
    }
}
