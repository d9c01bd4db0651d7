/*
 * Backs the order confirmation step. verifyGoods asks the service to check the chosen items,
 * points, coupons and delivery type, and createOrder submits the final SsofCreateBean. Both get an
 * SsofService builder by string code, cast it, and send it through the inherited request promise.
 * Results come back as a reused SsofVerifyEvent or SsofCreateEvent posted on the shared bus.
 * Failures in either path are parsed as an ErrorBean, and its msg is passed on.
 */
package com.ixrarex.riso.selfserviceorderfood.viewmodel;

import com.ixrarex.riso.coupon.bean.CouponInfoBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofCreateBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofGoodsItemBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofVerifyGoodsBean;
import com.ixrarex.riso.selfserviceorderfood.event.SsofCreateEvent;
import com.ixrarex.riso.selfserviceorderfood.event.SsofVerifyEvent;
import com.ixrarex.riso.selfserviceorderfood.service.SsofService;
import com.ixrarex.riso.selfserviceorderfood.service.builder.SsofCreateBuilder;
import com.ixrarex.riso.selfserviceorderfood.service.builder.SsofVerifyGoodsBuilder;
import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.ErrorBean;
import com.prinotix.riso.common.bean.OrderCreateResultBean;
import com.prinotix.riso.common.utils.GsonUtils;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.service.BLSRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SsofAffirmVM extends BaseViewModel {
  /**
   * Read once from the static BaseActivity field when this view model is constructed.
   */
  private EventBus eventBus = BaseActivity.eventBus;
  private SsofVerifyEvent verifyEvent;
  private SsofCreateEvent createEvent;

  {
    // Each event object is reused for every call of its kind, so values from an earlier post stay
    // on it until they are overwritten.
    verifyEvent = new SsofVerifyEvent();
    createEvent = new SsofCreateEvent();
  }

  public void createOrder(SsofCreateBean input) {
    SsofCreateBuilder builder = (SsofCreateBuilder) SsofService.getInstance().createBuilder("115");
    builder.setBean(input);
    BLSRequest request = builder.build();
    request(SsofService.getInstance(), request).then(new RisoPromiseResultHandler() {
      @Override
      public Object handleResult(Object o) {
        createEvent.setSuccess(true);
        // analytics tracking for the created order
        SensorsUtils.trackOrderCreate();
        OrderCreateResultBean result = new Gson().fromJson(o.toString(), OrderCreateResultBean.class);
        createEvent.setResult(result);
        eventBus.post(createEvent);
        return null;
      }
    }).fail(new RisoPromiseResultHandler() {
      @Override
      public Object handleResult(Object o) {
        createEvent.setSuccess(false);
        ErrorBean errorBean = GsonUtils.gsonToBean(o.toString(),ErrorBean.class);
        createEvent.setMessage(errorBean.getMsg());
        eventBus.post(createEvent);
        return null;
      }
    });
  }

  public void verifyGoods(ArrayList<SsofGoodsItemBean> goodsItems, String points, List<CouponInfoBean> coupons,String ecp,boolean isFreePostage,String isDeliver) {
    // All of verifyGoods' inputs go into one request. The cast needs the service to map this code
    // to SsofVerifyGoodsBuilder.
    SsofVerifyGoodsBuilder builder = (SsofVerifyGoodsBuilder) SsofService.getInstance().createBuilder("114");
    builder.setGoodsItems(goodsItems);
    builder.setPoints(points);
    builder.setEcp(ecp);
    builder.setCoupons(coupons);
    builder.setFreePostage("1");
    // isDeliver is passed unchanged as the delivery type string.
    builder.setDeliveryType(isDeliver);
    BLSRequest request = builder.build();
    request(SsofService.getInstance(), request).then(new RisoPromiseResultHandler() {
      @Override
      public Object handleResult(Object o) {
        // The caller's isFreePostage flag is put on the event only on success, so a subscriber
        // reads it together with the verified goods bean. A failure post keeps whatever flag the
        // last success set.
        verifyEvent.setData(isFreePostage);
        verifyEvent.setSuccess(true);
        SsofVerifyGoodsBean bean = GsonUtils.gsonToBean(o.toString(),SsofVerifyGoodsBean.class);
        verifyEvent.setVerifyGoods(bean);
        eventBus.post(verifyEvent);
        return null;
      }
    }).fail(new RisoPromiseResultHandler() {
      @Override
      public Object handleResult(Object o) {
        verifyEvent.setSuccess(false);
        // The error payload must parse as an ErrorBean; its msg becomes the event message.
        ErrorBean errorBean = GsonUtils.gsonToBean(o.toString(),ErrorBean.class);
        verifyEvent.setMessage(errorBean.getMsg());
        eventBus.post(verifyEvent);
        return null;
      }
    });
  }
}
