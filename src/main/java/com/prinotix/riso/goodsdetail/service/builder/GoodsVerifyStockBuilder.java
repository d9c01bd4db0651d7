/*
 * Builds the stock check request with code "24" from a list of goods-number beans, an order type,
 * and the current store id. build() reads the store from RisoContext at call time and sends the
 * list as one Gson-serialised JSON string under "list".
 */
package com.prinotix.riso.goodsdetail.service.builder;

import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.prinotix.riso.common.bean.GoodsNumBean;
import com.bl.riso.service.BLSRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

public class GoodsVerifyStockBuilder extends RisoRequestBuilder {
    private List<GoodsNumBean> goodsNumList;
    private String orderType;

    public GoodsVerifyStockBuilder setGoodsNumList(List<GoodsNumBean> goodsNumList) {
        this.goodsNumList = goodsNumList;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject params = new JsonObject();
        params.addProperty("orderType", orderType);
        params.addProperty("storeId", RisoContext.getInstance().getStoreInfo().getPkStoreId());
        // A null list is sent as the text "null" and an empty list as "[]", so the receiver gets a
        // string in both cases.
        params.addProperty("list", new Gson().toJson(goodsNumList));
        addCommonParams(params);
        configure("24");
        return super.build();
    }

    public GoodsVerifyStockBuilder setOrderType(String orderType) {
        this.orderType = orderType;
        return this;
    }
}
