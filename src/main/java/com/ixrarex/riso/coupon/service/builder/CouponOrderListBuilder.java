/*
 * Fluent builder for the coupon order list request: each setter stores its value and returns this
 * for chaining, and build packs the channel, SKU items, coupon infos and current store id into a
 * JSON object with the common parameters before configuring the order list type.
 */
package com.ixrarex.riso.coupon.service.builder;

import com.ixrarex.riso.coupon.bean.CouponInfoBean;
import com.ixrarex.riso.coupon.service.CouponService;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.prinotix.riso.common.bean.ProductSkuItemBean;
import com.prinotix.riso.common.utils.GsonUtils;
import com.bl.riso.service.BLSRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

public class CouponOrderListBuilder extends RisoRequestBuilder {
    private String channelId;
    private List<ProductSkuItemBean> skuItems;
    private List<CouponInfoBean> couponInfos;

    public CouponOrderListBuilder setSkuItems(List<ProductSkuItemBean> skuItems) {
        this.skuItems = skuItems;
        return this;
    }

    public CouponOrderListBuilder setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public CouponOrderListBuilder setCouponInfos(List<CouponInfoBean> couponInfos) {
        this.couponInfos = couponInfos;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("channelId", channelId);
        jsonObject.addProperty("channelCode", "BL0201");
        // Product and coupon lists are embedded as JSON-encoded strings rather than nested arrays;
        // a null coupon list becomes the string "null" through Gson.
        jsonObject.addProperty("productInfos", GsonUtils.gsonString(skuItems));
        // Requires RisoContext to already hold store info when build runs.
        jsonObject.addProperty("storeId", RisoContext.getInstance().getStoreInfo().getPkStoreId());
        jsonObject.addProperty("coupons", new Gson().toJson(couponInfos));
        addCommonParams(jsonObject);
        // The type is configured after the payload is filled and before super.build produces the
        // BLSRequest.
        configure(CouponService.orderListType);
        return super.build();
    }
}
