/*
 * Builds a cart-update request from a list of RisoBean items. build fixes the cart type and reads
 * the current store id from RisoContext at build time. It sends the item list as one JSON string
 * under cartItemReqList.
 */
package com.ixrarex.riso.selfserviceorderfood.service.builder;

import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.prinotix.riso.common.bean.RisoBean;
import com.bl.riso.service.BLSRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

public class SsofShoppingCatBufferBuilder extends RisoRequestBuilder {
    private List<? extends RisoBean> updateNums;
    public SsofShoppingCatBufferBuilder setUpdateNums(List<? extends RisoBean> updateNums) {
        this.updateNums = updateNums;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject optVar = new JsonObject();
        optVar.addProperty("cartType", "1");
        optVar.addProperty("storeId", RisoContext.getInstance().getStoreInfo().getPkStoreId());
        // If setUpdateNums was never called, or it was given null, Gson writes the text "null"
        // here.
        optVar.addProperty("cartItemReqList", new Gson().toJson(updateNums));
        addCommonParams(optVar);
        configure("91");
        return super.build();
    }

}
