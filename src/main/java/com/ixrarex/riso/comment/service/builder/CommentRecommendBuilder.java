/*
 * Builds the recommendation request. It has no setters, and its body carries only the store id,
 * read from the RisoContext singleton each time build() runs.
 */
package com.ixrarex.riso.comment.service.builder;

import com.ixrarex.riso.comment.service.CommentService;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

/**
 *  评价页面商品推荐builder
 */

public class CommentRecommendBuilder extends RisoRequestBuilder {
    @Override
    public BLSRequest build() {
        JsonObject json = new JsonObject();

        json.addProperty("storeId", RisoContext.getInstance().getStoreInfo().getPkStoreId());

        addCommonParams(json);
        configure( CommentService.recommendType);
        return super.build();
    }
}
