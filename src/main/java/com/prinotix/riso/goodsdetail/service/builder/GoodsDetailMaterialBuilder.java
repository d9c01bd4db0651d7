/*
 * Builds the material query request with code "25" for one SKU in a channel. The setters fill the
 * two fields, and build() writes them together with the current store id and the common params.
 */
package com.prinotix.riso.goodsdetail.service.builder;

import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class GoodsDetailMaterialBuilder extends RisoRequestBuilder {
    private String channelCode;
    private String productSkuId;

    @Override
    public BLSRequest build() {
        JsonObject params = new JsonObject();
        params.addProperty("channelCode", channelCode);
        params.addProperty("productSkuId", productSkuId);
        // The store id is read from the shared RisoContext when build() runs, not when the setters
        // run. getStoreInfo() must return non-null at that point, or build() throws a
        // NullPointerException.
        params.addProperty("storeId", RisoContext.getInstance().getStoreInfo().getPkStoreId());
        addCommonParams(params);
        configure("25");
        return super.build();
    }

    public GoodsDetailMaterialBuilder setChannelCode(String channelCode) {
        this.channelCode = channelCode;
        return this;
    }

    public GoodsDetailMaterialBuilder setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
        return this;
    }
}
