package com.ixrarex.riso.coupon.viewmodel;

import com.ixrarex.riso.coupon.bean.CouponListBeanV3;
import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.utils.GsonUtils;

class CouponListVM$4 extends RisoPromiseResultHandler {
    CouponListVM viewModel;

    /**
     * This is the success path for the V3 list. Text left by an earlier failure is not cleared
     * from the shared couponEventV3.
     */
    @Override
    public Object handleResult(Object o) {
        CouponListBeanV3 couponListBeanV3 = GsonUtils.gsonToBean(o.toString(), CouponListBeanV3.class);
        viewModel.couponEventV3.setEnabled(true);
        viewModel.couponEventV3.setData(couponListBeanV3);
        viewModel.eventBus.post(viewModel.couponEventV3);
        return null;
    }
}
