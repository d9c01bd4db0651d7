/*
 * Builds the paged coupon-list request for service code "12". The page number and page size are
 * strings set through chainable setters and copied into the body before the common parameters are
 * added.
 */
package com.ixrarex.riso.mine.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class MineCouponListBuilderV3 extends RisoRequestBuilder {

    private String pageNumber;

    private String pageSize;

    @Override
    public BLSRequest build() {
        JsonObject body = new JsonObject();
        // Unset values go in as JSON null rather than as any default.
        body.addProperty("pageNumber", pageNumber);
        body.addProperty("pageSize", pageSize);
        addCommonParams(body);
        configure("12");
        return super.build();
    }

    public MineCouponListBuilderV3 setPageNumber(String mPageNumber) {
        this.pageNumber = mPageNumber;
        return this;
    }

    public MineCouponListBuilderV3 setPageSize(String mPageSize) {
        this.pageSize = mPageSize;
        return this;
    }
}
