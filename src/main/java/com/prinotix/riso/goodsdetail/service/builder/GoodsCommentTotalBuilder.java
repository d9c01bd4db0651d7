/*
 * Builds the request with code "50" from a product id and paging values. The three fluent setters
 * can be called in any order before build(), which copies the values into a JSON object, adds the
 * common params, and configures the code before delegating to the superclass.
 */
package com.prinotix.riso.goodsdetail.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class GoodsCommentTotalBuilder extends RisoRequestBuilder {

    private String productId;
    /**
     * Paging values are kept and sent as strings, so a pageSize of "10" goes out as the string
     * "10" rather than the number 10; an unset value becomes JSON null.
     */
    private String pageSize;
    private String pageNumber;

    @Override
    public BLSRequest build() {
        JsonObject params = new JsonObject();
        params.addProperty("productId", productId);
        params.addProperty("pageSize", pageSize);
        params.addProperty("pageNumber", pageNumber);
        addCommonParams(params);
        configure("50");
        return super.build();
    }

    public GoodsCommentTotalBuilder setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public GoodsCommentTotalBuilder setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public GoodsCommentTotalBuilder setProductId(String productId) {
        this.productId = productId;
        return this;
    }
}
