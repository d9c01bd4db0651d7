/*
 * Holds bindable display state for an order confirmation screen, plus promise result handlers that
 * turn server responses into events. Each handler keeps the view model it was built with. It
 * parses the response's toString() with Gson or GsonUtils into a bean, fills one of the view
 * model's event objects and posts it on the bus taken from BaseActivity. Each event object is
 * created once per view model and reposted by every call, so a field that one path does not set
 * keeps what an earlier post left in it. Success and failure handlers for the same request share
 * one event, told apart by its success flag.
 */
package com.prinotix.riso.ordercenter.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.prinotix.riso.ordercenter.event.OrderCreateEvent;
import com.prinotix.riso.ordercenter.event.OrderDeliveryTimeEvent;
import com.prinotix.riso.ordercenter.event.OrderGoTimeEvent;
import com.prinotix.riso.ordercenter.event.OrderOutOfStockEvent;
import com.prinotix.riso.ordercenter.event.OrderPromotionEvent;
import com.prinotix.riso.ordercenter.event.OrderVerifyEvent;
import com.prinotix.riso.ordercenter.bean.OrderDeliveryTimeBean;
import com.prinotix.riso.ordercenter.bean.OrderVerifyGoodsBean;
import com.prinotix.riso.ordercenter.bean.OrderPromotionBean;
import com.prinotix.riso.ordercenter.bean.OrderOutOfStockBean;
import com.prinotix.riso.ordercenter.bean.OrderGoTimeBean;
import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.ErrorBean;
import com.prinotix.riso.common.utils.GsonUtils;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class OrderAffirmVM extends BaseViewModel {

    public ObservableBoolean showDeliveryTime = new ObservableBoolean(true);
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableBoolean submitting = new ObservableBoolean(false);

    //配送时间
    public ObservableField<String> deliveryTimeHint = new ObservableField<>("请选择配送时间");
    public ObservableField<String> deliveryTimeText = new ObservableField<>("");
    public ObservableField<String> pickupTimeText = new ObservableField<>("");
    public ObservableField<String> priceText = new ObservableField<>("");
    public ObservableField<String> totalText = new ObservableField<>("");
    public ObservableField<String> discountText = new ObservableField<>("");
    public ObservableField<String> freightText = new ObservableField<>("");
    public ObservableField<String> addressText = new ObservableField<>("");
    public ObservableField<String> phoneText = new ObservableField<>("");
    public ObservableField<String> remarkText = new ObservableField<>("");

    /**
     * These are package-visible event instances that the nested handlers and OrderAffirmVM$7 write
     * to directly; each is reused for every post of its kind.
     */
    OrderOutOfStockEvent outOfStockEvent = new OrderOutOfStockEvent();
    OrderDeliveryTimeEvent deliveryTimeEvent = new OrderDeliveryTimeEvent();
    OrderVerifyEvent verifyEvent = new OrderVerifyEvent();
    OrderCreateEvent createEvent = new OrderCreateEvent();
    OrderPromotionEvent promotionEvent = new OrderPromotionEvent();
    OrderGoTimeEvent goTimeEvent = new OrderGoTimeEvent();
    /**
     * The reference is copied from the static BaseActivity.eventBus when the view model is
     * constructed, so events go to whatever bus that field held at that moment.
     */
    EventBus eventBus = BaseActivity.eventBus;

    public OrderAffirmVM() {
        new ObservableField<>("");
    }

    /**
     * This handler ignores its input, posts nothing and returns null.
     */
    static class IgnoreResultHandler extends RisoPromiseResultHandler {
        @Override
        public Object handleResult(Object result) {
            return null;
        }
    }

    static class DeliveryTimeSuccessHandler extends RisoPromiseResultHandler {
        OrderAffirmVM viewModel;

        DeliveryTimeSuccessHandler(OrderAffirmVM viewModel) {
            this.viewModel = viewModel;
        }

        /**
         * Parses the response as an OrderDeliveryTimeBean. Unlike the other handlers, it sets no
         * success flag on deliveryTimeEvent before posting.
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

    static class VerifyFailHandler extends RisoPromiseResultHandler {
        OrderAffirmVM viewModel;

        VerifyFailHandler(OrderAffirmVM viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public Object handleResult(Object str) {

            viewModel.verifyEvent.setSuccess(false);
            // The response text is parsed as an ErrorBean and only its msg reaches the event; a
            // null str throws at toString() before anything is posted.
            ErrorBean error = GsonUtils.gsonToBean(str.toString(), ErrorBean.class);
            viewModel.verifyEvent.setMessage(error.getMsg());
            viewModel.eventBus.post(viewModel.verifyEvent);
            return null;
        }
    }

    static class VerifySuccessHandler extends RisoPromiseResultHandler {
        /**
         * Fixed at construction and copied into verifyEvent's data on each success; the fail
         * handler leaves the data as it was.
         */
        boolean flag;
        OrderAffirmVM viewModel;

        VerifySuccessHandler(OrderAffirmVM viewModel, boolean flag) {
            this.viewModel = viewModel;
            this.flag = flag;
        }

        @Override
        public Object handleResult(Object str) {

            viewModel.verifyEvent.setData(flag);
            viewModel.verifyEvent.setSuccess(true);

            OrderVerifyGoodsBean verify = GsonUtils.gsonToBean(str.toString(), OrderVerifyGoodsBean.class);
            viewModel.verifyEvent.setVerifyGoods(verify);
            viewModel.eventBus.post(viewModel.verifyEvent);

            return null;
        }
    }

    static class PromotionFailHandler extends RisoPromiseResultHandler {
        OrderAffirmVM viewModel;

        PromotionFailHandler(OrderAffirmVM viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public Object handleResult(Object str) {
            // Unlike the other fail handlers, this one does not parse the response, so
            // promotionEvent carries no new message and keeps its previous promotion bean.
            viewModel.promotionEvent.setSuccess(false);
            viewModel.eventBus.post(viewModel.promotionEvent);
            return null;
        }
    }

    static class PromotionSuccessHandler extends RisoPromiseResultHandler {
        OrderAffirmVM viewModel;

        PromotionSuccessHandler(OrderAffirmVM viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public Object handleResult(Object str) {

            viewModel.promotionEvent.setSuccess(true);
            OrderPromotionBean promotion = GsonUtils.gsonToBean(str.toString(), OrderPromotionBean.class);
            viewModel.promotionEvent.setPromotion(promotion);
            viewModel.eventBus.post(viewModel.promotionEvent);
            return null;
        }
    }

    static class OutOfStockFailHandler extends RisoPromiseResultHandler {
        OrderAffirmVM viewModel;

        OutOfStockFailHandler(OrderAffirmVM viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public Object handleResult(Object str) {

            viewModel.outOfStockEvent.setSuccess(false);
            // This follows the same steps as the verify fail handler: success false, msg from the
            // parsed ErrorBean, then post.
            ErrorBean error = GsonUtils.gsonToBean(str.toString(), ErrorBean.class);
            viewModel.outOfStockEvent.setMessage(error.getMsg());
            viewModel.eventBus.post(viewModel.outOfStockEvent);
            return null;
        }
    }

    static class OutOfStockSuccessHandler extends RisoPromiseResultHandler {
        OrderAffirmVM viewModel;

        OutOfStockSuccessHandler(OrderAffirmVM viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public Object handleResult(Object str) {

            viewModel.outOfStockEvent.setSuccess(true);
            OrderOutOfStockBean outOfStockBean = GsonUtils.gsonToBean(str.toString(), OrderOutOfStockBean.class);
            // setData replaces any earlier bean, and a later failure leaves this bean on the event
            // alongside the failure message.
            viewModel.outOfStockEvent.setData(outOfStockBean);
            viewModel.eventBus.post(viewModel.outOfStockEvent);
            return null;
        }
    }

    static class GoTimeFailHandler extends RisoPromiseResultHandler {
        OrderAffirmVM viewModel;

        GoTimeFailHandler(OrderAffirmVM viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public Object handleResult(Object str) {

            // The success flag is cleared before parsing, so if the ErrorBean parse throws, the
            // flag is already false but nothing is posted.
            viewModel.goTimeEvent.setSuccess(false);
            ErrorBean error = GsonUtils.gsonToBean(str.toString(), ErrorBean.class);
            viewModel.goTimeEvent.setMessage(error.getMsg());
            viewModel.eventBus.post(viewModel.goTimeEvent);
            return null;
        }
    }

    static class GoTimeSuccessHandler extends RisoPromiseResultHandler {
        OrderAffirmVM viewModel;

        GoTimeSuccessHandler(OrderAffirmVM viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public Object handleResult(Object str) {

            viewModel.goTimeEvent.setSuccess(true);

            // Parsed with a new plain Gson, as in the delivery-time handler, rather than through
            // GsonUtils.
            Gson gson = new Gson();
            OrderGoTimeBean goTime = gson.fromJson(str.toString(), OrderGoTimeBean.class);
            viewModel.goTimeEvent.setGoTime(goTime);
            viewModel.eventBus.post(viewModel.goTimeEvent);

            return null;
        }
    }
}
