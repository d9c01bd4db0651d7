/*
 * Builds the material update request with code "26" from a channel, a SKU, a list of update beans,
 * and the store id taken from RisoContext. build() serialises the list with Gson into a single
 * string property, so the list travels as JSON text inside the params rather than as a nested
 * array.
 */
package com.prinotix.riso.goodsdetail.service.builder;

import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.prinotix.riso.goodsdetail.bean.GoodsDetailUpdateMaterialBean;
import com.bl.riso.service.BLSRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class GoodsDetailUpdateMaterialBuilder extends RisoRequestBuilder {
    private String channelCode;
    private String productSkuId;
    /**
     * Stored by reference, so changes the caller makes to the list before build() appear in the
     * request.
     */
    private ArrayList<GoodsDetailUpdateMaterialBean> materialProductList;

    public GoodsDetailUpdateMaterialBuilder setMaterialProductList(ArrayList<GoodsDetailUpdateMaterialBean> barrelLists) {
        this.materialProductList = barrelLists;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject params = new JsonObject();
        params.addProperty("channelCode", channelCode);
        // Gson renders a null list as the text "null" and an empty list as "[]"; each bean becomes
        // a JSON object of its fields.
        params.addProperty("materialProductList", new Gson().toJson(materialProductList));
        params.addProperty("productSkuId", productSkuId);
        params.addProperty("storeId", RisoContext.getInstance().getStoreInfo().getPkStoreId());
        addCommonParams(params);
        configure("26");
        return super.build();
    }

    public GoodsDetailUpdateMaterialBuilder setChannelCode(String channelCode) {
        this.channelCode = channelCode;
        return this;
    }

    public GoodsDetailUpdateMaterialBuilder setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
        return this;
    }
}
