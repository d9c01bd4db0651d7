package com.prinotix.riso.ordercenter.viewmodel;

import com.prinotix.riso.common.RisoPromiseResultHandler;

class OrderAffirmVM$5 extends RisoPromiseResultHandler {
    com.prinotix.riso.ordercenter.viewmodel.OrderAffirmVM viewModel;

    OrderAffirmVM$5(com.prinotix.riso.ordercenter.viewmodel.OrderAffirmVM viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Promotion failure only sets the flag. The response body is ignored and no message is
     * attached.
     */
    @Override
    public Object handleResult(Object str) {
        viewModel.promotionEvent.setSuccess(false);
        viewModel.eventBus.post(viewModel.promotionEvent);
        return null;
    }
}
