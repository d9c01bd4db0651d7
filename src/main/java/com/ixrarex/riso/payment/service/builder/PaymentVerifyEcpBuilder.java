/*
 * Builds the tag-117 verification request from an empty JSON option filled only with the common
 * parameters; it has no fields or setters.
 */
package com.ixrarex.riso.payment.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class PaymentVerifyEcpBuilder extends RisoRequestBuilder {
    @Override
    public BLSRequest build() {
        JsonObject option = new JsonObject();
        addCommonParams(option);//添加公共参数
        configure("117");

        return super.build();
    }

}
