/*
 * Builds the goods-list request. The setters store category, channel, paging and search values,
 * and build copies them into a JSON object along with the current store id. It then adds the
 * common parameters and configures code "8" before delegating to the base builder.
 */
package com.ixrarex.riso.supermarket.service.builder;

import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

/**
 * 获取商品列表
 */

public class SuperMarketGoodsListBuilder extends RisoRequestBuilder {
    /**
     * All values are kept as strings. Gson adds a field that was never set as a JSON null instead
     * of leaving it out.
     */
    private String categoryId;
    private String channelCode;
    private String pageNumber;
    private String pageSize;
    private String searchKey;


    @Override
    public BLSRequest build() {
        JsonObject params = new JsonObject();
        params.addProperty("categoryId", categoryId);
        params.addProperty("channelCode", channelCode);
        params.addProperty("pageNumber", pageNumber);
        params.addProperty("pageSize", pageSize);
        params.addProperty("searchKey", searchKey);
        // The store id is read from RisoContext when build runs, not when the setters ran. The
        // values go into a local JSON object, so setters called after build do not change the
        // returned request.
        params.addProperty("storeId", RisoContext.getInstance().getStoreInfo().getPkStoreId());
        addCommonParams(params);
        // Must equal the code that SuperMarketService.createBuilder maps to this class.
        configure("8");
        return super.build();
    }

    /**
     * Each setter returns the builder so calls can be chained.
     */
    public SuperMarketGoodsListBuilder setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public SuperMarketGoodsListBuilder setChannelCode(String channelCode) {
        this.channelCode = channelCode;
        return this;
    }

    public SuperMarketGoodsListBuilder setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public SuperMarketGoodsListBuilder setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public SuperMarketGoodsListBuilder setSearchKey(String searchKey) {
        this.searchKey = searchKey;
        return this;
    }
}
