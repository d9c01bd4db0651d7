/*
 * Builds the service "58" request, whose body holds only the common parameters; it takes no
 * inputs, so build can be called right after construction.
 */
package com.ixrarex.riso.mine.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

/**
 * @desc:获取当前会员中心数据
 */
public class MineMemberCenterInfoBuilder extends RisoRequestBuilder {

    @Override
    public BLSRequest build() {
        JsonObject body = new JsonObject();
        addCommonParams(body);
        configure("58");
        return super.build();
    }
}
