/*
 * Builds a payment-check request from one trade code. The chained setter stores the code, and
 * build adds it to the JSON before the inherited common parameters, configure call and build.
 */
package com.ixrarex.riso.selfserviceorderfood.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class SsofPaymentCheckOrderBuilder extends RisoRequestBuilder {
    private String tradeCode;//交易码

    public SsofPaymentCheckOrderBuilder setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject optVar = new JsonObject();
        optVar.addProperty("tradeCode", tradeCode);
        addCommonParams(optVar);
        configure("31");
        return super.build();
    }
}
