/*
 * Builds the request for service code "4", adding only the common parameters to its body before
 * configure and super.build run.
 */
package com.ixrarex.riso.mine.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class MemberInfoBuilder extends RisoRequestBuilder {
    @Override
    public BLSRequest build() {

        JsonObject body = new JsonObject();

        addCommonParams(body);
        configure("4");
        return super.build();
    }

}
