/*
 * Builds the request with code "80" from a product id and a channel media value, both sent as
 * strings; either one left unset is written as JSON null. Call the setters before build(), which
 * adds the common params and configures the code before the superclass builds the request.
 */
package com.prinotix.riso.goodsdetail.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class GoodsHyalineBuilder extends RisoRequestBuilder {

    private String productId;
    private String channelMedia;

    @Override
    public BLSRequest build() {
        JsonObject params = new JsonObject();
        params.addProperty("productId", productId);
        params.addProperty("channelMedia", channelMedia);
        addCommonParams(params);
        configure("80");
        return super.build();
    }

    public GoodsHyalineBuilder setChannelMedia(String channelMedia) {
        this.channelMedia = channelMedia;
        return this;
    }

    public GoodsHyalineBuilder setProductId(String productId) {
        this.productId = productId;
        return this;
    }
}
