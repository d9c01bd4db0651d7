package com.ixrarex.riso.coupon.viewmodel;

import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.ErrorBean;
import com.bl.riso.utils.ConvertUtils;

class CouponListVM$3 extends RisoPromiseResultHandler {
    CouponListVM viewModel;

    /**
     * This is the failure path for the V3 list. The error text goes into setText, not setMessage
     * as in CouponListVM$1, and earlier data is kept.
     */
    @Override
    public Object handleResult(Object o) {
        ErrorBean errorBean = ConvertUtils.fromJson(String.valueOf(o), ErrorBean.class);
        viewModel.couponEventV3.setEnabled(false);
        viewModel.couponEventV3.setText(errorBean.getMsg());
        viewModel.eventBus.post(viewModel.couponEventV3);
        return null;
    }
}
