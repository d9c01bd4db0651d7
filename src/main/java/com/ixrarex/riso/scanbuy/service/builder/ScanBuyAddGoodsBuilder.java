/*
 * Builds request "90" from a bar code, a fixed cartType "2", a fixed channelCode and the current
 * store id.
 */
package com.ixrarex.riso.scanbuy.service.builder;

import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class ScanBuyAddGoodsBuilder extends RisoRequestBuilder {
    private String barCode;//条形码

    @Override
    public BLSRequest build() {
        JsonObject json = new JsonObject();
        json.addProperty("barCode", barCode);
        json.addProperty("cartType", "2");
        json.addProperty("channelCode", "BL0200");
        // The store id is read from RisoContext when build runs, not when setBarCode runs, so
        // store info must be present at build time.
        json.addProperty("storeId", RisoContext.getInstance().getStoreInfo().getPkStoreId());
        addCommonParams(json);

        configure("90");
        return super.build();
    }

    /**
     * Returns this so calls can be chained; if it is never called, barCode is sent as a JSON null.
     */
    public ScanBuyAddGoodsBuilder setBarCode(String barCode) {
        this.barCode = barCode;
        return this;
    }
}
