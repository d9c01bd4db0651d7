/*
 * Builds the cashier transaction-list request (code 43), which carries only cashierId and, unlike
 * the coupon and order builders, no storeId.
 */
package com.ixrarex.riso.mobilecash.service.builder;

import com.ixrarex.riso.mobilecash.service.MobileCashService;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class CashDetailListBuilder extends RisoRequestBuilder {

    private String cashierId;

    @Override
    public BLSRequest build() {
        JsonObject params = new JsonObject();
        params.addProperty("cashierId",cashierId);
        addCommonParams(params);
        configure(MobileCashService.cashDetailListCode);
        return super.build();
    }

    /**
     * Returns this so the call can chain into build; the value is read only when build runs.
     */
    public CashDetailListBuilder setCashierId(String cashierId) {
        this.cashierId = cashierId;
        return this;
    }
}
