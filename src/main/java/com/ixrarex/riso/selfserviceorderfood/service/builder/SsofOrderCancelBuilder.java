/*
 * Builds a cancel-order request that carries a trade code and a cancellation reason. Chained
 * setters store both values, and build copies them into JSON before the inherited addCommonParams,
 * configure and build finish the request.
 */
package com.ixrarex.riso.selfserviceorderfood.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class SsofOrderCancelBuilder extends RisoRequestBuilder {
   private String cancelBecause ;//取消原因
   private String tradeCode ;//交易码
    public SsofOrderCancelBuilder() {
    }

    public SsofOrderCancelBuilder setCancelBecause(String cancelBecause) {
        this.cancelBecause = cancelBecause;
        return this;
    }

    public SsofOrderCancelBuilder setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject optVar = new JsonObject();
        // Gson adds an unset (null) value as JSON null instead of dropping the key.
        optVar.addProperty("cancelBecause",cancelBecause);
        optVar.addProperty("tradeCode",tradeCode);
        addCommonParams(optVar);
        configure("28");
        return super.build();
    }
}
