/*
 * Builds the service "27" request from fixed query fields and the current store's id, then adds
 * the common parameters.
 */
package com.ixrarex.riso.mine.service.builder;

import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class MineWaitPayOrderBuilder extends RisoRequestBuilder {
    @Override
    public BLSRequest build() {
        JsonObject body = new JsonObject();

        body.addProperty("autoSign", "2");
        // The store id is read from RisoContext when build runs, not when the builder is created.
        body.addProperty("storeId", RisoContext.getInstance().getStoreInfo().getPkStoreId());
        // Page 1 and a page size of 10 are fixed here, and the numbers are sent as strings.
        body.addProperty("pageId", 1 + "");
        body.addProperty("pageSize", 10 + "");
        body.addProperty("tradeCode", "10");
        body.addProperty("tradeDateType", "1");
        body.addProperty("tradeStatus", "10");
        body.addProperty("tradeType", "0");

        addCommonParams(body);
        configure("27");
        return super.build();
    }
}
