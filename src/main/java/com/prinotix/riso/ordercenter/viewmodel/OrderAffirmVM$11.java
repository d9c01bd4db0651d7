package com.prinotix.riso.ordercenter.viewmodel;

import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.ordercenter.bean.OrderGoTimeBean;
import com.google.gson.Gson;

class OrderAffirmVM$11 extends RisoPromiseResultHandler {
    com.prinotix.riso.ordercenter.viewmodel.OrderAffirmVM viewModel;

    OrderAffirmVM$11(com.prinotix.riso.ordercenter.viewmodel.OrderAffirmVM viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Success handler for go time. It parses the text with a new Gson into OrderGoTimeBean and
     * posts goTimeEvent. The message is not reset.
     */
    @Override
    public Object handleResult(Object str) {

        viewModel.goTimeEvent.setSuccess(true);

        Gson gson = new Gson();
        OrderGoTimeBean goTime = gson.fromJson(str.toString(), OrderGoTimeBean.class);
        viewModel.goTimeEvent.setGoTime(goTime);
        viewModel.eventBus.post(viewModel.goTimeEvent);

        return null;
    }
}
