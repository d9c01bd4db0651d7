/*
 * Builds the request with code "49" for one product's comments: set productId, then build() writes
 * it into a JSON object, adds the common params, and configures the code before the superclass
 * builds the request. If productId is never set, Gson writes it as JSON null.
 */
package com.prinotix.riso.goodsdetail.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class GoodsCommentBuilder extends RisoRequestBuilder {

    private String productId;

    @Override
    public BLSRequest build() {
        JsonObject params = new JsonObject();
        params.addProperty("productId", productId);
        addCommonParams(params);
        configure("49");
        return super.build();
    }

    public GoodsCommentBuilder setProductId(String productId) {
        this.productId = productId;
        return this;
    }
}
