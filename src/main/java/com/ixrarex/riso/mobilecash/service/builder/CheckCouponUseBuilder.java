/*
 * Builds the coupon-validity request (code 69) from coupon codes, product SKUs, a channel code and
 * the current store's id. Setters return this and only store references, so the lists are read
 * when build runs, not when they are set.
 */
package com.ixrarex.riso.mobilecash.service.builder;

import com.ixrarex.riso.mobilecash.bean.CashProductSkuBean;
import com.ixrarex.riso.mobilecash.service.MobileCashService;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.prinotix.riso.common.utils.GsonUtils;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

import java.util.List;

public class CheckCouponUseBuilder extends RisoRequestBuilder {

    private List<String> couponCodes;
    private List<CashProductSkuBean> productSkuList;
    private String channelCode;

    public CheckCouponUseBuilder setCouponCodes(List<String> couponCodes) {
        this.couponCodes = couponCodes;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject params = new JsonObject();
        params.addProperty("channelCode", channelCode);
        // Each list is serialized by GsonUtils.gsonString and added as one property value rather
        // than as a nested JsonArray.
        params.addProperty("couponCodes",GsonUtils.gsonString(couponCodes));
        params.addProperty("productSkuList",GsonUtils.gsonString(productSkuList));
        // Store info is dereferenced unchecked, so it must be set in RisoContext first.
        params.addProperty("storeId", RisoContext.getInstance().getStoreInfo().getPkStoreId());
        addCommonParams(params);
        configure(MobileCashService.checkCouponUseCode);
        return super.build();
    }


    public CheckCouponUseBuilder setProductSkuList(List<CashProductSkuBean> productSkuList) {
        this.productSkuList = productSkuList;
        return this;
    }

    public CheckCouponUseBuilder setChannelCode(String channelCode) {
        this.channelCode = channelCode;
        return this;
    }
}
