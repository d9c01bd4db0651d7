/*
 * Builds the recommendation request, tag 32, from the current store id held by RisoContext plus
 * common parameters; it has no setters.
 */
package com.ixrarex.riso.payment.service.builder;

import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class PaymentRecommendBuilder extends RisoRequestBuilder {
    @Override
    public BLSRequest build() {
        JsonObject option = new JsonObject();
        // Reads the store when build runs, so getStoreInfo must return a non-null value by then or
        // this line throws.
        option.addProperty("storeId", RisoContext.getInstance().getStoreInfo().getPkStoreId());
        addCommonParams(option);//添加公共参数
        configure("32");
        return super.build();
    }
}
