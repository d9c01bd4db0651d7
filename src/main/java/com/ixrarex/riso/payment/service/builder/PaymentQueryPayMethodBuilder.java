/*
 * Builds the payment-method query: device number and app key go into a JSON option, common
 * parameters are added, and tag 56 is configured before the base class builds. setDeviceNo returns
 * the builder for chaining, and an unset value becomes JSON null.
 */
package com.ixrarex.riso.payment.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class PaymentQueryPayMethodBuilder extends RisoRequestBuilder {
    private String deviceNo;

    @Override
    public BLSRequest build() {
        JsonObject option = new JsonObject();
        option.addProperty("deviceNo", deviceNo);
        option.addProperty("appKey", "YOUR_APP_KEY");
        addCommonParams(option);  //添加公共参数
        configure("56");

        return super.build();
    }

    public PaymentQueryPayMethodBuilder setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
        return this;
    }
}
