/*
 * Takes the same mobile and user IP fields as SendRegisterCodeBuilder and builds the same body,
 * differing only in configuring "77" instead of "76".
 */
package com.prinotix.riso.common.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class ValidateCodeMessagBuilder extends RisoRequestBuilder {

    private String mobile;
    private String userIp;

    @Override
    public BLSRequest build() {

        // An unset mobile or user IP is written as JSON null, not omitted.
        final JsonObject body = new JsonObject();
        body.addProperty("mobile", mobile);
        body.addProperty("userIp", userIp);

        addCommonParams(body);
        configure("77");
        return super.build();
    }

    public ValidateCodeMessagBuilder setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public ValidateCodeMessagBuilder setUserIp(String userIp) {
        this.userIp = userIp;
        return this;
    }
}
