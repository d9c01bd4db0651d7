package com.ixrarex.riso.coupon.viewmodel;

import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.ErrorBean;
import com.bl.riso.utils.ConvertUtils;

class CouponListVM$1 extends RisoPromiseResultHandler {
    CouponListVM viewModel;

    /**
     * This is the failure path for the list. String.valueOf turns a null result into "null" before
     * parsing. Only enabled and message are overwritten, so data from an earlier success stays on
     * the shared event.
     */
    @Override
    public Object handleResult(Object o) {
          ErrorBean errorBean = ConvertUtils.fromJson(String.valueOf(o), ErrorBean.class);
          viewModel.couponEvent.setSuccess(false);
          viewModel.couponEvent.setMessage(errorBean.getMsg());
          viewModel.eventBus.post(viewModel.couponEvent);
        return null;
    }
}
