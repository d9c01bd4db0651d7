/*
 * Builds the request that posts one goods comment. Content, picture string, score and ids come
 * from chained setters, and the store id is read from the app context when build() runs. The
 * filled JSON body then goes with the goods-post type to the parent builder.
 */
package com.ixrarex.riso.comment.service.builder;

import com.ixrarex.riso.comment.service.CommentService;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

/**
 * 商品评价builder
 */

public class CommentGoodsPostBuilder extends RisoRequestBuilder {
    private String content;
    /**
     * Sent as one string value; build() does not split or check it.
     */
    private String pics;
    private String skuId;
    private String spuId;
    private String tradeId;
    private String score;

    @Override
    public BLSRequest build() {
        JsonObject json = new JsonObject();
        json.addProperty("content", content);
        json.addProperty("pics", pics);
        json.addProperty("productSkuId", skuId);
        json.addProperty("productSpuId", spuId);
        json.addProperty("tradeId", tradeId);
        // storeId has no setter: it is read from the RisoContext singleton at build time, so it is
        // the store that is current when the request is built, not when the setters ran.
        json.addProperty("storeId", RisoContext.getInstance().getStoreInfo().getPkStoreId());
        json.addProperty("score", score);

        addCommonParams(json);
        configure( CommentService.goodsPostType);
        return super.build();
    }

    public CommentGoodsPostBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    public CommentGoodsPostBuilder setPics(String pics) {
        this.pics = pics;
        return this;
    }

    public CommentGoodsPostBuilder setSkuId(String skuId) {
        this.skuId = skuId;
        return this;
    }

    public CommentGoodsPostBuilder setSpuId(String spuId) {
        this.spuId = spuId;
        return this;
    }

    public CommentGoodsPostBuilder setScore(String score) {
        this.score = score;
        return this;
    }

    public CommentGoodsPostBuilder setTradeId(String tradeId) {
        this.tradeId = tradeId;
        return this;
    }
}
