/*
 * Each public method gets a request builder from PaymentService by a code string and fills in the
 * device id and any order fields. It sends the request through BaseViewModel.request and posts the
 * outcome as an event on the EventBus shared through BaseActivity. Success handlers parse the
 * response text as JSON and copy chosen fields onto the event. Failure handlers parse it as an
 * ErrorBean and put its message on the event. Every method except checkOrder reuses one event
 * object held in a field, so a later answer overwrites an earlier one. Subscribers tell calls
 * apart only by event type.
 */
package com.ixrarex.riso.payment.viewmodel;

import android.content.Context;

import com.ixrarex.riso.payment.bean.PaymentMethodBean;
import com.ixrarex.riso.payment.bean.PaymentVerifyEcpBean;
import com.ixrarex.riso.payment.event.PaymentCodeEvent;
import com.ixrarex.riso.payment.event.PaymentEcpEvent;
import com.ixrarex.riso.payment.event.PaymentEcpPwdEvent;
import com.ixrarex.riso.payment.event.PaymentMethodEvent;
import com.ixrarex.riso.payment.event.PaymentOrderCheckEvent;
import com.ixrarex.riso.payment.event.PaymentResultEvent;
import com.ixrarex.riso.payment.service.PaymentService;
import com.ixrarex.riso.payment.service.builder.PaymentCheckOrderBuilder;
import com.ixrarex.riso.payment.service.builder.PaymentEcpPwdBuilder;
import com.ixrarex.riso.payment.service.builder.PaymentGetPayCodeBuilder;
import com.ixrarex.riso.payment.service.builder.PaymentQueryPayMethodBuilder;
import com.ixrarex.riso.payment.service.builder.PaymentQueryPayResultBuilder;
import com.ixrarex.riso.payment.service.builder.PaymentVerifyEcpBuilder;
import com.ixrarex.riso.payment.utils.PaymentUtils;
import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.ErrorBean;
import com.prinotix.riso.common.utils.DeviceUtils;
import com.prinotix.riso.common.utils.GsonUtils;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.service.BLSRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 支付VM
 */

public class PaymentCodeVM extends BaseViewModel {

    /**
     * 发布事件
     */
    private EventBus eventBus = BaseActivity.eventBus;
    //付款码事件
    private PaymentCodeEvent codeEvent = new PaymentCodeEvent();
    //支付订单结果
    private PaymentResultEvent resultEvent = new PaymentResultEvent();
    //订单号查询结果
    //支付方式结果
    private PaymentMethodEvent methodEvent = new PaymentMethodEvent();
    //ecp密码
    private PaymentEcpPwdEvent ecpPwdEvent = new PaymentEcpPwdEvent();
    /**
     * Reused for every verifyEcp call; a failure sets only the flag and message, so data from an
     * earlier success stays on the object.
     */
    private PaymentEcpEvent ecpEvent = new PaymentEcpEvent();

    /**
     * 查询ecp
     */
    public void verifyEcp() {


        // The cast assumes createBuilder returns this builder type for the given code; any other
        // type throws ClassCastException.
        PaymentVerifyEcpBuilder paymentEcpBuilder = (PaymentVerifyEcpBuilder) PaymentService.getInstance().createBuilder("117");
        BLSRequest request = paymentEcpBuilder.build();

        request(PaymentService.getInstance(), request).then(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object o) {

                ecpEvent.setSuccess(true);
                // The whole response text becomes one PaymentVerifyEcpBean, which travels on the
                // event as its data.
                PaymentVerifyEcpBean bean = GsonUtils.gsonToBean(o.toString(), PaymentVerifyEcpBean.class);
                ecpEvent.setData(bean);
                eventBus.post(ecpEvent);

                return null;
            }
        }).fail(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object o) {
                ecpEvent.setSuccess(false);
                // The failure payload is read as an ErrorBean, and only its msg reaches
                // subscribers.
                ecpEvent.setMessage(GsonUtils.gsonToBean(o.toString(), ErrorBean.class).getMsg());
                eventBus.post(ecpEvent);
                return null;
            }
        });
    }

    /**
     * 获取付款码
     */
    public void getPayCode(Context context) {

        PaymentGetPayCodeBuilder paymentPayCodeBuilder = (PaymentGetPayCodeBuilder) PaymentService.getInstance().createBuilder("53");
        // The device id from DeviceUtils identifies this terminal in the request.
        paymentPayCodeBuilder.setDeviceNo(DeviceUtils.getDeviceId(context));
        BLSRequest request = paymentPayCodeBuilder.build();

        request(PaymentService.getInstance(), request).then(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object o) {

                // A null response posts nothing, so a subscriber waiting for the code gets no
                // event at all.
                if (o != null) {
                    // JsonObject.get returns null for an absent key, so a response without
                    // authCodes throws NullPointerException here before any event is posted.
                    String authCodes = new Gson().fromJson(o.toString(), JsonObject.class).get("authCodes").getAsString();
                    codeEvent.setSuccess(true);
                    //解码
                    codeEvent.setCode(PaymentUtils.decodeBase64(authCodes));

                    eventBus.post(codeEvent);
                }

                return null;
            }
        }).fail(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object o) {
                codeEvent.setSuccess(false);
                codeEvent.setMessage(GsonUtils.gsonToBean(o.toString(), ErrorBean.class).getMsg());
                eventBus.post(codeEvent);

                return null;
            }
        });
    }

    /**
     * 查询支付结果
     */
    public void queryPayResult(Context context, String merOrderNo, String queryId) {

        PaymentQueryPayResultBuilder paymentPayResultBuilder = (PaymentQueryPayResultBuilder) PaymentService.getInstance().createBuilder("54");
        paymentPayResultBuilder.setDeviceNo(DeviceUtils.getDeviceId(context));
        paymentPayResultBuilder.setMerOrderNo(merOrderNo);
        paymentPayResultBuilder.setQueryId(queryId);
        BLSRequest request = paymentPayResultBuilder.build();

        request(PaymentService.getInstance(), request).then(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object o) {

                // orderStatus goes into the event's code, and the raw response text goes into
                // message3 so subscribers can read any other field.
                String orderStatus = new Gson().fromJson(o.toString(), JsonObject.class).get("orderStatus").getAsString();
                resultEvent.setSuccess(true);
                resultEvent.setCode(orderStatus);
                resultEvent.setMessage3(o.toString());
                eventBus.post(resultEvent);
                return null;
            }
        }).fail(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object o) {
                resultEvent.setSuccess(false);
                // Same ErrorBean handling as the other calls; resultEvent keeps the code from any
                // earlier success.
                resultEvent.setMessage(GsonUtils.gsonToBean(o.toString(), ErrorBean.class).getMsg());
                eventBus.post(resultEvent);
                return null;
            }
        });
    }

    /**
     * 提交ecp密码
     */
    public void submitEcpPassword(Context context, String pwd, String merOrderNo, String payOrderNo) {

        // Sends the password together with the device id and both order numbers; checkOrder's
        // event carries order numbers under these names.
        PaymentEcpPwdBuilder paymentEcpPwdBuilder = (PaymentEcpPwdBuilder) PaymentService.getInstance().createBuilder("13");
        paymentEcpPwdBuilder.setPwd(pwd);
        paymentEcpPwdBuilder.setDeviceNo(DeviceUtils.getDeviceId(context));
        paymentEcpPwdBuilder.setMerOrderNo(merOrderNo);
        paymentEcpPwdBuilder.setPayOrderNo(payOrderNo);
        BLSRequest request = paymentEcpPwdBuilder.build();

        request(PaymentService.getInstance(), request).then(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object o) {

                // A success carries no data, only the flag.
                ecpPwdEvent.setSuccess(true);
                eventBus.post(ecpPwdEvent);

                return null;
            }
        }).fail(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object o) {
                ecpPwdEvent.setSuccess(false);
                ecpPwdEvent.setMessage(GsonUtils.gsonToBean(o.toString(), ErrorBean.class).getMsg());
                eventBus.post(ecpPwdEvent);

                return null;
            }
        });
    }

    /**
     * 查询支付方式
     */
    public void queryPayMethods(Context context) {

        PaymentQueryPayMethodBuilder paymentPayMethodBuilder = (PaymentQueryPayMethodBuilder) PaymentService.getInstance().createBuilder("56");
        paymentPayMethodBuilder.setDeviceNo(DeviceUtils.getDeviceId(context));
        BLSRequest request = paymentPayMethodBuilder.build();

        request(PaymentService.getInstance(), request).then(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object o) {

                // payTypes holds JSON array text inside a string, so it is parsed a second time.
                // For example, {"payTypes":"[{...},{...}]"} yields a two-element list. The
                // TypeToken keeps the List element type that erasure would otherwise lose.
                String payTypes = new Gson().fromJson(o.toString(), JsonObject.class).get("payTypes").getAsString();
                List<PaymentMethodBean> bean = new Gson().fromJson(payTypes, new TypeToken<List<PaymentMethodBean>>() {
                }.getType());

                methodEvent.setSuccess(true);
                methodEvent.setMethods(bean);
                eventBus.post(methodEvent);
                return null;
            }
        }).fail(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object o) {
                methodEvent.setSuccess(false);
                methodEvent.setMessage(GsonUtils.gsonToBean(o.toString(), ErrorBean.class).getMsg());
                eventBus.post(methodEvent);
                return null;
            }
        });
    }

    /**
     * 查询支付订单
     */
    public void checkOrder(Context context) {

        PaymentCheckOrderBuilder paymentCheckOrderBuilder = (PaymentCheckOrderBuilder) PaymentService.getInstance().createBuilder("55");
        paymentCheckOrderBuilder.setDeviceNo(DeviceUtils.getDeviceId(context));
        BLSRequest request = paymentCheckOrderBuilder.build();

        request(PaymentService.getInstance(), request).then(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object o) {
                // The response is parsed once, and three string fields are read from it; any
                // missing field throws before the post.
                JsonObject asJson = new Gson().fromJson(o.toString(), JsonObject.class);
                // each answer its own event: checks overlap (the code's timer and the retries)
                PaymentOrderCheckEvent orderCheckEvent = new PaymentOrderCheckEvent();
                orderCheckEvent.setSuccess(true);
                // merOrderNo goes into code, payOrderNo into codeNoOp and queryId into message2.
                // These match the parameter names of queryPayResult and submitEcpPassword.
                orderCheckEvent.setCode(asJson.get("merOrderNo").getAsString());
                orderCheckEvent.setCodeNoOp(asJson.get("payOrderNo").getAsString());
                orderCheckEvent.setMessage2(asJson.get("queryId").getAsString());

                eventBus.post(orderCheckEvent);
                return null;
            }
        }).fail(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object o) {
                // A failure also gets a fresh event, for the same reason as a success.
                PaymentOrderCheckEvent orderCheckEvent = new PaymentOrderCheckEvent();
                orderCheckEvent.setSuccess(false);
                orderCheckEvent.setMessage(GsonUtils.gsonToBean(o.toString(), ErrorBean.class).getMsg());
                eventBus.post(orderCheckEvent);
                return null;
            }
        });
    }
}
