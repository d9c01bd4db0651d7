/*
 * Builds the service "79" request, which carries an activityPassword set through a chainable
 * setter, plus the common parameters.
 */
package com.ixrarex.riso.mine.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

/**
 * 兑换券接口
 */
public class MineConvertCouponBuilder extends RisoRequestBuilder {

    private String activityPassword;

    @Override
    public BLSRequest build() {
        JsonObject body = new JsonObject();
        // Gson stores a null String as JsonNull, so an unset password still adds the key with a
        // null value.
        body.addProperty("activityPassword",activityPassword);
        addCommonParams(body);
        configure("79");
        return super.build();
    }

    public MineConvertCouponBuilder setActivityPassword(String mActivityPassword) {
        this.activityPassword = mActivityPassword;
        return this;
    }
}
