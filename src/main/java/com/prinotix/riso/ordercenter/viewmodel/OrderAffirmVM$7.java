/*
 * Network callback that reports an order request's outcome through the view model's shared
 * createEvent. handleEntity marks it failed with the response code and message. onSuccess marks it
 * succeeded and attaches the result. Both post that same event instance on the view model's bus.
 */
package com.prinotix.riso.ordercenter.viewmodel;

import com.prinotix.riso.common.bean.OrderCreateResultBean;
import com.prinotix.riso.common.callback.NetCallBack;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.bl.riso.network.okhttp.entity.ResponseEntity;

class OrderAffirmVM$7 extends NetCallBack<OrderCreateResultBean> {
    com.prinotix.riso.ordercenter.viewmodel.OrderAffirmVM viewModel;

    OrderAffirmVM$7(com.prinotix.riso.ordercenter.viewmodel.OrderAffirmVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void handleEntity(ResponseEntity ResponseEntity) {
        viewModel.createEvent.setSuccess(false);
        viewModel.createEvent.setCode(ResponseEntity.getCode());
        viewModel.createEvent.setMessage(ResponseEntity.getMessage());
        viewModel.eventBus.post(viewModel.createEvent);
    }

    @Override
    public void onSuccess(OrderCreateResultBean result) {
        viewModel.createEvent.setSuccess(true);
        // This runs only on success, before the event is posted; a failure leaves it uncalled.
        SensorsUtils.clearResourceEntity();
        viewModel.createEvent.setCreateResult(result);
        viewModel.eventBus.post(viewModel.createEvent);
    }
}
