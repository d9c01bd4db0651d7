/*
 * Builds the order-creation request (code 23): the caller sets the amount, SKU list, channel order
 * number and coupons as ready-made strings, and build adds the store id plus fixed order
 * attributes.
 */
package com.ixrarex.riso.mobilecash.service.builder;

import com.ixrarex.riso.mobilecash.service.MobileCashService;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class OrderCreateBuilder extends RisoRequestBuilder {

    private String tradeAmount;
    private String skuList;
    private String channelOrderNo;
    private String coupons;

    @Override
    public BLSRequest build() {
        JsonObject params = new JsonObject();
        params.addProperty("storeId", RisoContext.getInstance().getStoreInfo().getPkStoreId());
        // These five values are constants for every order this builder makes; no setter changes
        // them.
        params.addProperty("orderSource", "20");
        params.addProperty("tradeChannel", "10");
        // tradeAmount is sent exactly as the caller formatted it; no parsing or rounding happens
        // here, and an unset value becomes JSON null.
        params.addProperty("tradeAmount", tradeAmount);
        params.addProperty("skuList", skuList);
        params.addProperty("isBill", "0");
        params.addProperty("delivery", "3");
        params.addProperty("payment", "10");
        params.addProperty("channelOrderNo", channelOrderNo);
        // coupons, like skuList, is passed through as one string, so the caller must have encoded
        // it already.
        params.addProperty("coupons", coupons);
        addCommonParams(params);
        configure(MobileCashService.orderCreateCode);
        return super.build();
    }

    public OrderCreateBuilder setChannelOrderNo(String channelOrderNo) {
        this.channelOrderNo = channelOrderNo;
        return this;
    }

    public OrderCreateBuilder setCoupons(String coupons) {
        this.coupons = coupons;
        return this;
    }

    public OrderCreateBuilder setSkuList(String skuList) {
        this.skuList = skuList;
        return this;
    }

    public OrderCreateBuilder setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
        return this;
    }
}
