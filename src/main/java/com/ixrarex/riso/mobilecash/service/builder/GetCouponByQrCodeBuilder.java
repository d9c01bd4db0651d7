/*
 * Builds the request for code 81 carrying just couponTempId; unlike most builders here it adds no
 * storeId.
 */
package com.ixrarex.riso.mobilecash.service.builder;

import com.ixrarex.riso.mobilecash.service.MobileCashService;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class GetCouponByQrCodeBuilder extends RisoRequestBuilder {

    private String couponTempId;

    @Override
    public BLSRequest build() {
        JsonObject params = new JsonObject();
        // A couponTempId that was never set goes out as JSON null, as addProperty maps a null
        // string to JsonNull.
        params.addProperty("couponTempId", couponTempId);
        addCommonParams(params);
        configure(MobileCashService.getCouponByQrCodeCode);
        return super.build();
    }

    public GetCouponByQrCodeBuilder setCouponTempId(String couponTempId) {
        this.couponTempId = couponTempId;
        return this;
    }
}
