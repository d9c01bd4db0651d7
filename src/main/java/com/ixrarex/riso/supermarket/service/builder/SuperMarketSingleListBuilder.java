/*
 * Builds the single-level category request from a parent class id and a category name, adds common
 * parameters and configures code "84".
 */
package com.ixrarex.riso.supermarket.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

/**
 * 获取单级商品列表
 */

public class SuperMarketSingleListBuilder extends RisoRequestBuilder {
    private String classId;
    private String cateName;

    @Override
    public BLSRequest build() {
        // Unlike the other builders here, build adds no storeId itself and never reads
        // RisoContext.
        JsonObject params = new JsonObject();
        params.addProperty("classId", classId);
        params.addProperty("cateName", cateName);
        addCommonParams(params);
        // Matches the code that SuperMarketService.createBuilder maps to this class.
        configure("84");
        return super.build();
    }


    public SuperMarketSingleListBuilder setCateName(String cateName) {
        this.cateName = cateName;
        return this;
    }

    public SuperMarketSingleListBuilder setClassId(String classId) {
        this.classId = classId;
        return this;
    }
}
