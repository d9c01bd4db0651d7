/*
 * Has the same shape as the SKU goods query without the item list. The channel code and product id
 * come from chained setters and the store id from RisoContext at build time; common parameters
 * follow, and the request is configured with "16".
 */
package com.prinotix.riso.common.service.builder;

import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class SkuParamListBuilder extends RisoRequestBuilder {
	
	private String channelCode;
	private String productId;

	@Override
	public BLSRequest build() {

		final JsonObject body = new JsonObject();
		body.addProperty("channelCode", channelCode);
		body.addProperty("productId", productId);
		// Read afresh on each build, so store info must already be set in RisoContext before this
		// runs.
		body.addProperty("storeId", RisoContext.getInstance().getStoreInfo().getPkStoreId());

		addCommonParams(body);
		configure("16");
		return super.build();
	}

	public SkuParamListBuilder setChannelCode(String channelCode) {
		this.channelCode = channelCode;
		return this;
	}

	public SkuParamListBuilder setProductId(String productId) {
		this.productId = productId;
		return this;
	}
}
