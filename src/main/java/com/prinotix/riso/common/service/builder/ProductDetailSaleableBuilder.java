/*
 * Builds the saleable product detail request, id "95". It combines the caller's trade code with
 * fixed channel values and the current store id.
 */
package com.prinotix.riso.common.service.builder;

import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class ProductDetailSaleableBuilder extends RisoRequestBuilder{
	
	private String tradeCode;
	
	@Override
	public BLSRequest build() {
		JsonObject params = new JsonObject();
		// Both channel values are fixed literals; no setter can override them.
		params.addProperty("channelCode", "BL0201");
		params.addProperty("channelMedia", "cms");
		params.addProperty("storeId", RisoContext.getInstance().getStoreInfo().getPkStoreId());
		params.addProperty("tradeCode", tradeCode);
		addCommonParams(params);
		configure("95");
		return super.build();
	}
	
	// region setter

	public ProductDetailSaleableBuilder setTradeCode(String tradeCode) {
		this.tradeCode = tradeCode;
		return this;
	}
	
	// endregion
}
