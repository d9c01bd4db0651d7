/*
 * Builds the order-check request: device number and app key go into a JSON option, common
 * parameters are added, and tag 55 is configured, the tag PaymentService maps back to this
 * builder. An unset deviceNo is added by Gson as JSON null.
 */
package com.ixrarex.riso.payment.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class PaymentCheckOrderBuilder extends RisoRequestBuilder {
    private String deviceNo;

    @Override
    public BLSRequest build() {
        JsonObject option = new JsonObject();
        option.addProperty("deviceNo", deviceNo);
        option.addProperty("appKey", "YOUR_APP_KEY");
        addCommonParams(option);  //添加公共参数
        configure("55");

        return super.build();
    }

    public PaymentCheckOrderBuilder setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
        return this;
    }
}
