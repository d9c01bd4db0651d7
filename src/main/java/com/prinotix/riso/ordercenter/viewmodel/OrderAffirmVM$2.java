package com.prinotix.riso.ordercenter.viewmodel;

import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.ordercenter.bean.OrderDeliveryTimeBean;
import com.google.gson.Gson;

class OrderAffirmVM$2 extends RisoPromiseResultHandler {
    com.prinotix.riso.ordercenter.viewmodel.OrderAffirmVM viewModel;

    OrderAffirmVM$2(com.prinotix.riso.ordercenter.viewmodel.OrderAffirmVM viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Parses the delivery-time JSON into OrderDeliveryTimeBean and posts deliveryTimeEvent. It
     * sets no success flag or message, unlike the other handlers.
     */
    @Override
    public Object handleResult(Object str) {

        Gson gson = new Gson();
        OrderDeliveryTimeBean delivery = gson.fromJson(str.toString(), OrderDeliveryTimeBean.class);
        viewModel.deliveryTimeEvent.setDeliveryTime(delivery);
        viewModel.eventBus.post(viewModel.deliveryTimeEvent);
        return null;
    }
}
