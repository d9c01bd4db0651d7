/*
 * Builds the request that loads an order's goods for commenting, sending only the trade id in its
 * JSON body with the order type.
 */
package com.ixrarex.riso.comment.service.builder;

import com.ixrarex.riso.comment.service.CommentService;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

/**
 *  评价订单builder
 */

public class CommentOrderBuilder extends RisoRequestBuilder {

    private String tradeId;

    @Override
    public BLSRequest build() {
        JsonObject json = new JsonObject();
        // A tradeId that was never set goes out as JSON null.
        json.addProperty("tradeId", tradeId);

        addCommonParams(json);
        configure(CommentService.orderType);
        return super.build();
    }

    public CommentOrderBuilder setTradeId(String tradeId) {
        this.tradeId = tradeId;
        return this;
    }
}
