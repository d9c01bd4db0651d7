package com.prinotix.riso.ordercenter.viewmodel;

import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.utils.GsonUtils;
import com.prinotix.riso.ordercenter.bean.OrderPromotionBean;

class OrderAffirmVM$6 extends RisoPromiseResultHandler {
    com.prinotix.riso.ordercenter.viewmodel.OrderAffirmVM viewModel;

    OrderAffirmVM$6(com.prinotix.riso.ordercenter.viewmodel.OrderAffirmVM viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Promotion success sets the flag, parses the body into OrderPromotionBean, and posts
     * promotionEvent. The message is not reset.
     */
    @Override
    public Object handleResult(Object str) {

        viewModel.promotionEvent.setSuccess(true);
        OrderPromotionBean promotion = GsonUtils.gsonToBean(str.toString(), OrderPromotionBean.class);
        viewModel.promotionEvent.setPromotion(promotion);
        viewModel.eventBus.post(viewModel.promotionEvent);
        return null;
    }
}
