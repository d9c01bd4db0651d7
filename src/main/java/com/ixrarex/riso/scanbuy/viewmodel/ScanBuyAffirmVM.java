/*
 * Backs an order confirmation step with bindable text fields and two server calls: checking the
 * chosen goods with points, coupons and an ecp value, and creating the order. Each call gets a
 * typed builder from the ScanBuyService singleton by a string key, fills it, builds a BLSRequest
 * and runs it through the inherited request method. Results come back only as events. For each
 * call type, the success and fail handlers fill one reused event object and post it on the
 * eventBus taken from BaseActivity, so a caller sees an outcome only by subscribing to that bus.
 */
package com.ixrarex.riso.scanbuy.viewmodel;

import androidx.databinding.ObservableField;

import com.ixrarex.riso.coupon.bean.CouponInfoBean;
import com.ixrarex.riso.scanbuy.bean.ScanBuyCreateBean;
import com.ixrarex.riso.scanbuy.bean.ScanBuyGoodsItemBean;
import com.ixrarex.riso.scanbuy.bean.ScanBuyVerifyGoodsBean;
import com.ixrarex.riso.scanbuy.event.ScanBuyCreateEvent;
import com.ixrarex.riso.scanbuy.event.ScanBuyVerifyEvent;
import com.ixrarex.riso.scanbuy.service.ScanBuyService;
import com.ixrarex.riso.scanbuy.service.builder.ScanBuyCreateBuilder;
import com.ixrarex.riso.scanbuy.service.builder.ScanBuyVerifyGoodsBuilder;
import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.ErrorBean;
import com.prinotix.riso.common.bean.OrderCreateResultBean;
import com.prinotix.riso.common.utils.GsonUtils;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.service.BLSRequest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ScanBuyAffirmVM extends BaseViewModel {
    public ObservableField<String> pageTitle = new ObservableField<>("");
    /**
     * These text fields start as empty strings, so bound views show blank text until something
     * sets them.
     */
    public ObservableField<String> totalPrice;
    public ObservableField<String> couponText;
    public ObservableField<String> payText;
    public ObservableField<String> freightText;
    public ObservableField<String> discountText;
    public ObservableField<String> totalCount;
    /**
     * Each event is created once and reused for every response of its call type. A subscriber that
     * keeps the object sees it change on the next response, and a success does not clear the
     * message left by an earlier failure.
     */
    private ScanBuyVerifyEvent verifyEvent;
    private ScanBuyCreateEvent createEvent;
    /**
     * Copied from the static BaseActivity.eventBus when this view model is constructed, so a bus
     * assigned to that field later is not seen here.
     */
    private EventBus eventBus;

    public ScanBuyAffirmVM() {
        new ObservableField<>("");
        totalPrice = new ObservableField<>("");
        couponText = new ObservableField<>("");
        new ObservableField<>("");
        freightText = new ObservableField<>("");
        discountText = new ObservableField<>("");
        totalCount = new ObservableField<>("");
        payText = new ObservableField<>("");
        verifyEvent = new ScanBuyVerifyEvent();
        createEvent = new ScanBuyCreateEvent();
        eventBus = BaseActivity.eventBus;
    }

    /**
     * Returns at once and reports only through createEvent. On success the response text is parsed
     * into an OrderCreateResultBean and attached. On failure the error text is parsed into an
     * ErrorBean, and only its msg is kept.
     */
    public void createOrder(ScanBuyCreateBean createBean) {
        // The cast must match the builder type the service returns for this key, or a
        // ClassCastException is thrown before any request is sent.
        ScanBuyCreateBuilder builder = (ScanBuyCreateBuilder) ScanBuyService.getInstance().createBuilder("23");
        builder.setCreateBean(createBean);
        BLSRequest request = builder.build();
        request(ScanBuyService.getInstance(), request).then(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object ret) {
                createEvent.setSuccess(true);
                // Runs after success is flagged and before parsing, so it has already happened if
                // the response text then fails to parse.
                SensorsUtils.clearResourceEntity();
                OrderCreateResultBean orderResult = GsonUtils.gsonToBean(ret.toString(), OrderCreateResultBean.class);
                createEvent.setOrderResult(orderResult);
                eventBus.post(createEvent);
                return null;
            }
        }).fail(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object error) {
                createEvent.setSuccess(false);
                // error.toString() is parsed as JSON into ErrorBean; subscribers get only its msg,
                // not the rest of the error.
                ErrorBean errorBean = GsonUtils.gsonToBean(error.toString(), ErrorBean.class);
                createEvent.setMessage(errorBean.getMsg());
                eventBus.post(createEvent);
                return null;
            }
        });
    }

    /**
     * Sends items, points, the coupon list and SPType (passed through setEcp). disCheck is not
     * sent; it is copied onto the event so the subscriber gets the flag back with the result.
     */
    public void verifyGoods(ArrayList<ScanBuyGoodsItemBean> items, String point, List<CouponInfoBean> couponInfos, String SPType, final boolean disCheck) {
        ScanBuyVerifyGoodsBuilder builder = (ScanBuyVerifyGoodsBuilder) ScanBuyService.getInstance().createBuilder("22");
        builder.setGoodsItems(items);
        builder.setPoints(point);
        builder.setEcp(SPType);
        builder.setCouponInfos(couponInfos);
        // Free postage is sent as the fixed value "1" on every call; callers have no parameter to
        // change it.
        builder.setFreePostage("1");
        BLSRequest request = builder.build();
        request(ScanBuyService.getInstance(), request).then(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object ret) {
                // Set only on success, so after a failure the event still holds disCheck from the
                // last successful call.
                verifyEvent.setDisCheck(Boolean.valueOf(disCheck));
                verifyEvent.setSuccess(true);
                ScanBuyVerifyGoodsBean data = GsonUtils.gsonToBean(ret.toString(), ScanBuyVerifyGoodsBean.class);
                verifyEvent.setVerifyGoods(data);
                eventBus.post(verifyEvent);
                return null;
            }
        }).fail(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object error) {
                verifyEvent.setSuccess(false);
                ErrorBean errorBean = GsonUtils.gsonToBean(error.toString(), ErrorBean.class);
                verifyEvent.setMessage(errorBean.getMsg());
                eventBus.post(verifyEvent);
                return null;
            }
        });
    }
}
