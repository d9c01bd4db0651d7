/*
 * Builds the home-info request: build() fills a Gson JsonObject with the current store id, a fixed
 * type of "app" and the advertising position types, passes it to addCommonParams, calls configure
 * with a fixed code and returns the parent's build result.
 */
package com.ixrarex.riso.shell.service.builder;

import com.alibaba.fastjson.JSON;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

import java.util.List;

public class HomeInfoBuilder extends RisoRequestBuilder {
    private List<String> advPositionTypeList;

    public HomeInfoBuilder setAdvPositionTypeList(List<String> value) {
        this.advPositionTypeList = value;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("storeId", RisoContext.getInstance().getStoreInfo().getPkStoreId());
        jsonObject.addProperty("type", "app");
        // fastjson turns the list into one string, so this property holds JSON text rather than a
        // nested array.
        jsonObject.addProperty("advPositionTypeList", JSON.toJSONString(advPositionTypeList));
        addCommonParams(jsonObject);
        configure("121");
        return super.build();
    }

}
