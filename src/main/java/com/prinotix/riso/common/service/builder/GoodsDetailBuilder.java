/*
 * Builds the goods detail request, id "9". It sends the channel code, product id, product SKU id
 * and channel media that the caller sets, plus the current store id and the common parameters.
 * Each setter returns the builder so calls can be chained before build.
 */
package com.prinotix.riso.common.service.builder;

import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class GoodsDetailBuilder extends RisoRequestBuilder{

	private String channelCode;
	private String productId;
	private String channelMedia;
	private String productSkuId;

	@Override
	public BLSRequest build() {

		JsonObject params = new JsonObject();
		params.addProperty("channelCode", channelCode);
		params.addProperty("productId", productId);
		// Looked up from RisoContext on each build, so reusing one builder after the store changes
		// sends the new store id.
		params.addProperty("storeId", RisoContext.getInstance().getStoreInfo().getPkStoreId());
		params.addProperty("productSkuId", productSkuId);
		params.addProperty("channelMedia", channelMedia);
		// Runs after all own keys are added, so the common parameters are applied to the complete
		// object.
		addCommonParams(params);
		configure("9");
		return super.build();
	}

	// region setter

    public GoodsDetailBuilder setChannelCode(String channelCode) {
        this.channelCode = channelCode;
        return this;
    }

    public GoodsDetailBuilder setChannelMedia(String channelMedia) {
        this.channelMedia = channelMedia;
        return this;
    }

    public GoodsDetailBuilder setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public GoodsDetailBuilder setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
        return this;
    }
    // endregion setter
}
