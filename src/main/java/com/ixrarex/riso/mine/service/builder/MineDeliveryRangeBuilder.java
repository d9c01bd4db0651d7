/*
 * Builds the service "42" request with the member's latitude and longitude as strings, which can
 * be set through the chainable setters in either order before build.
 */
package com.ixrarex.riso.mine.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class MineDeliveryRangeBuilder extends RisoRequestBuilder {

    private String memberLat;

    private String memberLng;

    @Override
    public BLSRequest build() {
        JsonObject body = new JsonObject();
        // Coordinates go in as text, neither parsed nor checked for range; a missing one is sent
        // as JSON null.
        body.addProperty("memberLat", memberLat);
        body.addProperty("memberLng", memberLng);
        addCommonParams(body);
        configure("42");
        return super.build();
    }

    public MineDeliveryRangeBuilder setMemberLat(String mMemberLat) {
        this.memberLat = mMemberLat;
        return this;
    }

    public MineDeliveryRangeBuilder setMemberLng(String mMemberLng) {
        this.memberLng = mMemberLng;
        return this;
    }
}
