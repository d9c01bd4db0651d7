package com.ixrarex.riso.coupon.viewmodel;

import com.ixrarex.riso.coupon.event.CouponEvent;
import com.ixrarex.riso.coupon.event.CouponEventV3;
import com.ixrarex.riso.coupon.bean.CouponListBean;
import com.ixrarex.riso.coupon.bean.CouponListBeanV3;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.utils.ConvertUtils;
import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.ErrorBean;
import com.prinotix.riso.common.utils.GsonUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps one CouponEvent and one CouponEventV3 per view model. Every result handler mutates these
 * same instances and passes them to eventBus.post.
 */
public class CouponListVM extends BaseViewModel {

    EventBus eventBus = BaseActivity.eventBus;
    CouponEvent couponEvent = new CouponEvent();
    CouponEventV3 couponEventV3 = new CouponEventV3();

    static class ListFailHandler extends RisoPromiseResultHandler {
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

    static class ListSuccessHandler extends RisoPromiseResultHandler {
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

    static class ListV3FailHandler extends RisoPromiseResultHandler {
        CouponListVM viewModel;

        /**
         * This is the failure path for the V3 list. The error text goes into setText, not setMessage
         * as in ListFailHandler, and earlier data is kept.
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

    static class ListV3SuccessHandler extends RisoPromiseResultHandler {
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
}
