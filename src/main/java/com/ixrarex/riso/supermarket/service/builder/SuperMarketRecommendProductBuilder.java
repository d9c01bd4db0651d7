/*
 * Builds the request for recommended goods. The channel code and paging values are put next to the
 * current store id, common parameters are added, and code "17" is configured before the base
 * builder creates the BLSRequest.
 */
package com.ixrarex.riso.supermarket.service.builder;

import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

/**
 * 获取推荐商品列表
 */

public class SuperMarketRecommendProductBuilder extends RisoRequestBuilder {

    /**
     * Both view models that use this builder fix the channel code and the page size, "10", and
     * pass only the page number through.
     */
    private String channelCode;
    private String pageNumber;
    private String pageSize;

    @Override
    public BLSRequest build() {
        JsonObject params = new JsonObject();
        params.addProperty("channelCode", channelCode);
        // Read from RisoContext when build runs, not when the setters are called.
        params.addProperty("storeId", RisoContext.getInstance().getStoreInfo().getPkStoreId());
        params.addProperty("pageNumber", pageNumber);
        params.addProperty("pageSize", pageSize);
        addCommonParams(params);
        // Matches the code that SuperMarketService.createBuilder maps to this class.
        configure("17");
        return super.build();
    }

    public SuperMarketRecommendProductBuilder setChannelCode(String channelCode) {
        this.channelCode = channelCode;
        return this;
    }

    public SuperMarketRecommendProductBuilder setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public SuperMarketRecommendProductBuilder setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
