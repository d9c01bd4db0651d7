/*
 * Builds the request that posts an order-level rating: three scores and the trade id are set
 * through chained setters and written into a JSON body, which goes with the order-comment type to
 * the parent builder.
 */
package com.ixrarex.riso.comment.service.builder;

import com.ixrarex.riso.comment.service.CommentService;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

/**
 *  订单评价builder
 */

public class OrderCommentBuilder extends RisoRequestBuilder {

    private String tradeId;
    /**
     * Scores are kept as strings and sent exactly as given; nothing here checks range or number
     * format, so any such check belongs to the caller.
     */
    private String packagingScore;
    private String pickingSpeedScore;
    private String serviceAttitudeScore;

    @Override
    public BLSRequest build() {
        JsonObject json = new JsonObject();
        json.addProperty("packagingScore", packagingScore);
        json.addProperty("pickingSpeedScore", pickingSpeedScore);
        json.addProperty("serviceAttitudeScore", serviceAttitudeScore);
        json.addProperty("tradeId", tradeId);

        addCommonParams(json);
        configure(CommentService.orderCommentType);
        return super.build();
    }

    public OrderCommentBuilder setPackagingScore(String packagingScore) {
        this.packagingScore = packagingScore;
        return this;
    }

    public OrderCommentBuilder setPickingSpeedScore(String pickingSpeedScore) {
        this.pickingSpeedScore = pickingSpeedScore;
        return this;
    }

    public OrderCommentBuilder setServiceAttitudeScore(String serviceAttitudeScore) {
        this.serviceAttitudeScore = serviceAttitudeScore;
        return this;
    }

    public OrderCommentBuilder setTradeId(String tradeId) {
        this.tradeId = tradeId;
        return this;
    }
}
