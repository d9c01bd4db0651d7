/*
 * Builds request "100", which needs no input beyond cartType "2" and the store id that RisoContext
 * provides when build runs.
 */
package com.ixrarex.riso.scanbuy.service.builder;

import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class ScanBuyGetCartInfoBuilder extends RisoRequestBuilder {
    @Override
    public BLSRequest build() {
        JsonObject json = new JsonObject();
        json.addProperty("cartType", "2");
        json.addProperty("storeId", RisoContext.getInstance().getStoreInfo().getPkStoreId());
        addCommonParams(json);

        configure("100");
        return super.build();
    }
}
