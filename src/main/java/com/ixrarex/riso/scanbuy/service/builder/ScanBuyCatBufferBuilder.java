/*
 * Builds request "91", which sends a list of per-item quantity beans for the current store's cart
 * of type "2".
 */
package com.ixrarex.riso.scanbuy.service.builder;

import com.ixrarex.riso.scanbuy.bean.ScanBuyNumBean;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

public class ScanBuyCatBufferBuilder extends RisoRequestBuilder {
    private List<ScanBuyNumBean> numList;

    public ScanBuyCatBufferBuilder setNumList(List<ScanBuyNumBean> numList) {
        this.numList = numList;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject json = new JsonObject();
        json.addProperty("cartType", "2");
        json.addProperty("storeId", RisoContext.getInstance().getStoreInfo().getPkStoreId());
        // The list is serialized to a JSON string and stored as a string property, so the body
        // holds an escaped string rather than a nested array. A null list becomes the string
        // "null".
        json.addProperty("cartItemReqList", new Gson().toJson(numList));
        addCommonParams(json);

        configure("91");
        return super.build();
    }
}
