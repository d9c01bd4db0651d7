/*
 * Fluent builder for the coupon popup view request: setters store the channel code, coupon codes
 * and product SKU list and return this, and build writes them plus the current store id into a
 * JSON object, adds the common parameters and configures the popup view type.
 */
package com.ixrarex.riso.coupon.service.builder;

import com.ixrarex.riso.coupon.bean.ProductSkuListBean;
import com.ixrarex.riso.coupon.service.CouponService;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.prinotix.riso.common.utils.GsonUtils;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

import java.util.List;

public class CouponPuopViewBuilder extends RisoRequestBuilder {
    private String channelCode;
    private List<String> couponCodes;
    private List<ProductSkuListBean> productSkuList;

    public CouponPuopViewBuilder setChannelCode(String channelCode) {
        this.channelCode = channelCode;
        return this;
    }

    public CouponPuopViewBuilder setCouponCodes(List<String> couponCodes) {
        this.couponCodes = couponCodes;
        return this;
    }

    public CouponPuopViewBuilder setProductSkuList(List<ProductSkuListBean> productSkuList) {
        this.productSkuList = productSkuList;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("channelCode", channelCode);
        // Both lists go in as JSON-encoded strings via GsonUtils rather than nested arrays; a null
        // channelCode is stored as JSON null by addProperty.
        jsonObject.addProperty("couponCodes", GsonUtils.gsonString(couponCodes));
        jsonObject.addProperty("productSkuList", GsonUtils.gsonString(productSkuList));
        // Needs store info set in RisoContext before build.
        jsonObject.addProperty("storeId", RisoContext.getInstance().getStoreInfo().getPkStoreId());
        addCommonParams(jsonObject);
        configure(CouponService.popupViewType);
        return super.build();
    }
}
