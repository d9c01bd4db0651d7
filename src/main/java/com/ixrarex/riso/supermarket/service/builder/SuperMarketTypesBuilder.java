/*
 * Builds the supermarket category request from a channel code and the current store id, adds
 * common parameters and configures code "6".
 */
package com.ixrarex.riso.supermarket.service.builder;

import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

/**
 * 获取超市分类列表
 */

public class SuperMarketTypesBuilder extends RisoRequestBuilder {

    private String channelCode;

    @Override
    public BLSRequest build() {
        JsonObject params = new JsonObject();
        params.addProperty("channelCode", channelCode);
        // Read from RisoContext at build time. An unset channel code goes out as JSON null.
        params.addProperty("storeId", RisoContext.getInstance().getStoreInfo().getPkStoreId());
        addCommonParams(params);
        configure("6");
        return super.build();
    }


    public SuperMarketTypesBuilder setChannelCode(String channelCode) {
        this.channelCode = channelCode;
        return this;
    }
}
