/*
 * Drives one order screen: it loads an order's detail, cancels the order, or pays it, and each
 * request reports back on the shared event bus. Each action asks the SsofService singleton for a
 * builder by a string code, casts it to the matching builder type, sets the trade code, and sends
 * the built BLSRequest through the inherited request promise. Success handlers parse the response
 * string into a bean. Failure handlers parse it as an ErrorBean and keep its msg. Both post the
 * same per-action event object.
 */
package com.ixrarex.riso.selfserviceorderfood.viewmodel;

import androidx.databinding.ObservableField;

import com.alibaba.fastjson.JSON;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofOrderDetailBean;
import com.ixrarex.riso.selfserviceorderfood.event.SsofOrderCancelEvent;
import com.ixrarex.riso.selfserviceorderfood.event.SsofOrderDetailEvent;
import com.ixrarex.riso.selfserviceorderfood.event.SsofOrderDetailPayEvent;
import com.ixrarex.riso.selfserviceorderfood.service.SsofService;
import com.ixrarex.riso.selfserviceorderfood.service.builder.SsofOrderCancelBuilder;
import com.ixrarex.riso.selfserviceorderfood.service.builder.SsofOrderDetailBuilder;
import com.ixrarex.riso.selfserviceorderfood.service.builder.SsofOrderPayBuilder;
import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.ErrorBean;
import com.prinotix.riso.common.bean.OrderCreateResultBean;
import com.prinotix.riso.common.utils.GsonUtils;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.service.BLSRequest;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class SelfOrderDetailVM extends BaseViewModel {

  public ObservableField<String> orderId;
  public ObservableField<String> orderNo;
  public ObservableField<String> orderStatus;
  public ObservableField<String> orderTotal;
  public ObservableField<String> orderTime;
  public ObservableField<String> orderPayMethod;
  public ObservableField<String> orderPickupTime;
  public ObservableField<String> orderRemark;

  public ObservableField<String> shopName;
  public ObservableField<String> shopAddress;

  public ObservableField<String> receiverName;
  public ObservableField<String> receiverPhone;
  public ObservableField<String> tableNo;
  public ObservableField<String> payAmount;

  public ObservableField<String> couponAmount;
  public ObservableField<String> discountAmount;
  public ObservableField<String> pickupCodeHint;
  public ObservableField<String> pickupCode;

  private EventBus eventBus;
  private SsofOrderDetailEvent orderDetailEvent;
  private SsofOrderDetailPayEvent orderPayEvent;
  private SsofOrderCancelEvent orderCancelEvent;

  {
    orderId = new ObservableField<>("");
    orderNo = new ObservableField<>("");
    orderStatus = new ObservableField<>("");
    orderTotal = new ObservableField<>("");
    // created and discarded, never stored in a field
    new ObservableField<>("");
    orderTime = new ObservableField<>("");
    orderPayMethod = new ObservableField<>("");
    orderPickupTime = new ObservableField<>("");
    orderRemark = new ObservableField<>("");

    shopName = new ObservableField<>("");
    shopAddress = new ObservableField<>("");

    new ObservableField<>("");
    new ObservableField<>("");
    new ObservableField<>("");

    receiverName = new ObservableField<>("");
    receiverPhone = new ObservableField<>("");
    tableNo = new ObservableField<>("");
    payAmount = new ObservableField<>("");

    new ObservableField<>("");
    new ObservableField<>("");

    couponAmount = new ObservableField<>("");
    discountAmount = new ObservableField<>("");
    // Unlike the other fields, pickupCodeHint starts with a fixed label text instead of an empty
    // string, so a bound view shows that label before any pickup code is set.
    pickupCodeHint = new ObservableField<>("您的取餐码为：");
    pickupCode = new ObservableField<>("");

    // The bus is read from the static BaseActivity field once, at construction; a later
    // reassignment of that field is not picked up.
    eventBus = BaseActivity.eventBus;
    // One event instance per action is reused across calls. Fields set by an earlier post, such as
    // the detail bean or a message, stay on it until they are overwritten.
    orderDetailEvent = new SsofOrderDetailEvent();
    orderPayEvent = new SsofOrderDetailPayEvent();
    orderCancelEvent = new SsofOrderCancelEvent();
  }

  public void loadOrderDetail(String tradeCode) {
    // The cast only succeeds if the service returns a SsofOrderDetailBuilder for this code; any
    // other type throws ClassCastException here, before a request is sent.
    SsofOrderDetailBuilder builder = (SsofOrderDetailBuilder) SsofService.getInstance().createBuilder("30");
    builder.setTradeCode(tradeCode);
    BLSRequest request = builder.build();
    request(SsofService.getInstance(), request).then(new RisoPromiseResultHandler() {
      @Override
      public Object handleResult(Object o) {
        orderDetailEvent.setSuccess(true);
        // The result's string form is parsed with fastjson into the detail bean. The success flag
        // is set before parsing, and the event is posted only after the bean is attached.
        SsofOrderDetailBean bean = JSON.parseObject(o.toString(),SsofOrderDetailBean.class);
        orderDetailEvent.setOrderDetail(bean);
        eventBus.post(orderDetailEvent);
        return null;
      }
    }).fail(new RisoPromiseResultHandler() {
      @Override
      public Object handleResult(Object o) {
        orderDetailEvent.setSuccess(false);
        // The failure payload is read as JSON for an ErrorBean, and only its msg reaches the
        // subscriber.
        ErrorBean errorBean = GsonUtils.gsonToBean(o.toString(),ErrorBean.class);
        orderDetailEvent.setMessage(errorBean.getMsg());
        eventBus.post(orderDetailEvent);
        return null;
      }
    });
  }

  public void cancelOrder(String cancelBecause, String tradeCode) {
    // Cancel sends both the reason and the trade code in one request built from the cancel
    // builder.
    SsofOrderCancelBuilder builder = (SsofOrderCancelBuilder) SsofService.getInstance().createBuilder("28");
    builder.setCancelBecause(cancelBecause);
    builder.setTradeCode(tradeCode);
    BLSRequest request = builder.build();
    request(SsofService.getInstance(), request).then(new RisoPromiseResultHandler() {
      @Override
      public Object handleResult(Object o) {
        // The success handler ignores the response body and posts only the flag, so subscribers
        // get no cancel details.
        orderCancelEvent.setSuccess(true);
        eventBus.post(orderCancelEvent);
        return null;
      }
    }).fail(new RisoPromiseResultHandler() {
      @Override
      public Object handleResult(Object o) {
        orderCancelEvent.setSuccess(false);
        ErrorBean errorBean = GsonUtils.gsonToBean(o.toString(),ErrorBean.class);
        orderCancelEvent.setMessage(errorBean.getMsg());
        eventBus.post(orderCancelEvent);
        return null;
      }
    });
  }

  /**
   * orderPayEvent carries the parsed OrderCreateResultBean when the request succeeds, and the
   * ErrorBean's msg when it fails.
   */
  public void payOrder(String tradeCode) {
    SsofOrderPayBuilder builder = (SsofOrderPayBuilder) SsofService.getInstance().createBuilder("29");
    builder.setTradeCode(tradeCode);
    BLSRequest request = builder.build();
    request(SsofService.getInstance(), request).then(new RisoPromiseResultHandler() {
      @Override
      public Object handleResult(Object o) {
        orderPayEvent.setSuccess(true);
        // Unlike the detail load, which uses fastjson, the pay result is decoded with a new Gson
        // instance.
        OrderCreateResultBean result = new Gson().fromJson(o.toString(), OrderCreateResultBean.class);
        orderPayEvent.setPayResult(result);
        eventBus.post(orderPayEvent);
        return null;
      }
    }).fail(new RisoPromiseResultHandler() {
      @Override
      public Object handleResult(Object o) {
        orderPayEvent.setSuccess(false);
        ErrorBean errorBean = GsonUtils.gsonToBean(o.toString(),ErrorBean.class);
        orderPayEvent.setMessage(errorBean.getMsg());
        eventBus.post(orderPayEvent);
        return null;
      }
    });
  }
}
