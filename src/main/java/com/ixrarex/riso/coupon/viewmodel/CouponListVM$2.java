package com.ixrarex.riso.coupon.viewmodel;

import com.ixrarex.riso.coupon.bean.CouponListBean;
import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.utils.GsonUtils;

class CouponListVM$2 extends RisoPromiseResultHandler {
    CouponListVM viewModel;

    /**
     * This is the success path for the list. It stores the parsed bean and enables the event, then
     * passes the same shared couponEvent to eventBus.post.
     */
    @Override
    public Object handleResult(Object o) {
          CouponListBean couponListBean = GsonUtils.gsonToBean(o.toString() , CouponListBean.class);
          viewModel.couponEvent.setData(couponListBean);
          viewModel.couponEvent.setSuccess(true);
          viewModel.eventBus.post(viewModel.couponEvent);
        return null;
    }
}
