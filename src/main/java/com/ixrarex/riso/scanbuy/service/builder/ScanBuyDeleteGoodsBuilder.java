/*
 * Builds request "92", which carries a list of cart item ids, cartType "2" and the current store
 * id.
 */
package com.ixrarex.riso.scanbuy.service.builder;

import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class ScanBuyDeleteGoodsBuilder extends RisoRequestBuilder {
    private ArrayList<String> cartItemIds;

    /**
     * The parameter is a raw ArrayList, so element types are not checked at compile time. The list
     * is kept by reference, so any change made to it before build is what gets sent.
     */
    public ScanBuyDeleteGoodsBuilder setCartItemIds(ArrayList cartItemIds) {
        this.cartItemIds = cartItemIds;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject json = new JsonObject();
        json.addProperty("cartType", "2");
        json.addProperty("cartItemIds", new Gson().toJson(cartItemIds));
        json.addProperty("storeId", RisoContext.getInstance().getStoreInfo().getPkStoreId());
        addCommonParams(json);

        configure("92");
        return super.build();
    }
}
