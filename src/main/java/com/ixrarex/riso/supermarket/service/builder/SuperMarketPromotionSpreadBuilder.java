/*
 * Builds the request for a promotion's flyer. The rule id, the rule type and the current store id
 * go into a JSON object, common parameters are added, and code "107" is configured before the base
 * builder builds the request.
 */
package com.ixrarex.riso.supermarket.service.builder;

import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

/**
 * 获取促销传单
 */

public class SuperMarketPromotionSpreadBuilder extends RisoRequestBuilder {
    private String ruleId;
    private String ruleType;

    @Override
    public BLSRequest build() {
        JsonObject params = new JsonObject();
        params.addProperty("ruleId", ruleId);
        params.addProperty("ruleType", ruleType);
        // Read from RisoContext at build time. An unset ruleId or ruleType is still sent, as JSON
        // null.
        params.addProperty("storeId", RisoContext.getInstance().getStoreInfo().getPkStoreId());
        addCommonParams(params);
        // Matches the code that SuperMarketService.createBuilder maps to this class.
        configure("107");
        return super.build();
    }

    public SuperMarketPromotionSpreadBuilder setRuleId(String ruleId) {
        this.ruleId = ruleId;
        return this;
    }

    public SuperMarketPromotionSpreadBuilder setRuleType(String ruleType) {
        this.ruleType = ruleType;
        return this;
    }

}
