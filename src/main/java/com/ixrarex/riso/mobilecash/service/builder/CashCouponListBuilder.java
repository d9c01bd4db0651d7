/*
 * Builds the available-coupon request (code 44) from a channel code, a SKU list string and the
 * current store's id.
 */
package com.ixrarex.riso.mobilecash.service.builder;

import com.ixrarex.riso.mobilecash.service.MobileCashService;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class CashCouponListBuilder extends RisoRequestBuilder {

    private String productSkuList;
    private String channelCode;


    @Override
    public BLSRequest build() {
        // Unset fields go in as JSON null, since Gson's addProperty turns a null string into
        // JsonNull; params reaches the request only through addCommonParams.
        JsonObject params = new JsonObject();
        params.addProperty("channelCode",channelCode);
        params.addProperty("productSkuList", productSkuList);
        // Store info is dereferenced without a check, so RisoContext must hold it before build
        // runs.
        params.addProperty("storeId", RisoContext.getInstance().getStoreInfo().getPkStoreId());
        addCommonParams(params);
        configure(MobileCashService.cashCouponListCode);
        return super.build();
    }

    public CashCouponListBuilder setChannelCode(String channelCode) {
        this.channelCode = channelCode;
        return this;
    }

    public CashCouponListBuilder setProductSkuList(String productSkuList) {
        this.productSkuList = productSkuList;
        return this;
    }
}
