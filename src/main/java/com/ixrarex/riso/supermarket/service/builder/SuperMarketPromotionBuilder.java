/*
 * Builds the request for the products of one promotion rule. ruleId, ruleType and the paging
 * values go into a JSON object with the current store id. Common parameters and code "103" are
 * then applied before the base builder produces the BLSRequest.
 */
package com.ixrarex.riso.supermarket.service.builder;

import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

/**
 * 获取商品列表
 */

public class SuperMarketPromotionBuilder extends RisoRequestBuilder {
    /**
     * Paging values are strings. PromotionsProductListVM passes its page argument through and
     * fixes the size at "20".
     */
    private String currentPage;
    private String pageSize;
    private String ruleId;
    private String ruleType;


    @Override
    public BLSRequest build() {
        JsonObject params = new JsonObject();
        // A rule field left unset is still sent, as JSON null.
        params.addProperty("ruleId", ruleId);
        params.addProperty("ruleType", ruleType);
        // Read from RisoContext at build time, so it follows the store that is current then.
        params.addProperty("storeId", RisoContext.getInstance().getStoreInfo().getPkStoreId());
        params.addProperty("currentPage", currentPage);
        params.addProperty("pageSize", pageSize);
        addCommonParams(params);
        configure("103");
        return super.build();
    }

    public SuperMarketPromotionBuilder setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
        return this;
    }

    public SuperMarketPromotionBuilder setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public SuperMarketPromotionBuilder setRuleId(String ruleId) {
        this.ruleId = ruleId;
        return this;
    }

    public SuperMarketPromotionBuilder setRuleType(String ruleType) {
        this.ruleType = ruleType;
        return this;
    }
}
