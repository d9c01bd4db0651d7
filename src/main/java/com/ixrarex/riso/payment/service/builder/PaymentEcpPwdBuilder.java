/*
 * Builds the password-payment check request from device, merchant order, pay order and password
 * fields, a fixed method name and the app key, then adds common parameters and configures tag 13
 * before the base class builds. Setters return this so calls chain in any order, and each is
 * optional: Gson's addProperty stores an unset field as JSON null rather than leaving the key out.
 */
package com.ixrarex.riso.payment.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class PaymentEcpPwdBuilder extends RisoRequestBuilder {
    private String deviceNo;
    private String merOrderNo;
    private String payOrderNo;
    /**
     * Copied unchanged into the option under the key pwd.
     */
    private String pwd;

    @Override
    public BLSRequest build() {
        JsonObject option = new JsonObject();
        option.addProperty("deviceNo", deviceNo);
        option.addProperty("merOrderNo", merOrderNo);
        option.addProperty("method", "chkPwdPay");
        option.addProperty("payOrderNo", payOrderNo);
        option.addProperty("pwd", pwd);
        option.addProperty("appKey", "YOUR_APP_KEY");
        addCommonParams(option);  //添加公共参数
        configure("13");
        return super.build();
    }

    public PaymentEcpPwdBuilder setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
        return this;
    }

    public PaymentEcpPwdBuilder setMerOrderNo(String merOrderNo) {
        this.merOrderNo = merOrderNo;
        return this;
    }

    public PaymentEcpPwdBuilder setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
        return this;
    }


    public PaymentEcpPwdBuilder setPwd(String pwd) {
        this.pwd = pwd;
        return this;
    }

}
