/*
 * Builds a request whose sole parameter is the trade code, added before the inherited common
 * parameters, configure call and build.
 */
package com.ixrarex.riso.selfserviceorderfood.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class SsofOrderPayBuilder extends RisoRequestBuilder {
    private String tradeCode ;//交易码
    public SsofOrderPayBuilder() {
    }

    public SsofOrderPayBuilder setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject optVar = new JsonObject();
        optVar.addProperty("tradeCode",tradeCode);
        addCommonParams(optVar);
        // Only this configure code differs from the detail and payment-check builders.
        configure("29");
        return super.build();
    }
}
