/*
 * Builds the request for one goods comment's detail: the three ids set through chained setters go
 * into a JSON body, which build() passes with the detail type to the parent builder.
 */
package com.ixrarex.riso.comment.service.builder;

import com.ixrarex.riso.comment.service.CommentService;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

/**
 * 商品评价详情请求builder
 */

public class CommentDetailBuilder extends RisoRequestBuilder {
    private String skuId;
    private String spuId;
    private String tradeId;

    @Override
    public BLSRequest build() {
        JsonObject json = new JsonObject();
        json.addProperty("productSkuId", skuId);
        json.addProperty("productSpuId", spuId);
        json.addProperty("tradeId", tradeId);

        // Gson adds any id left unset as JSON null, and the body goes through the common-param
        // step before the type is configured and the parent builds the request.
        addCommonParams(json);
        configure( CommentService.detailType);
        return super.build();
    }

    public CommentDetailBuilder setSkuId(String skuId) {
        this.skuId = skuId;
        return this;
    }

    public CommentDetailBuilder setSpuId(String spuId) {
        this.spuId = spuId;
        return this;
    }

    public CommentDetailBuilder setTradeId(String tradeId) {
        this.tradeId = tradeId;
        return this;
    }
}
