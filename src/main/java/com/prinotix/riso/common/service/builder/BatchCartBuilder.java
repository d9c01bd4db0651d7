/*
 * Builds the batch cart request, id "60". It sends the current store id and the itemReqs string,
 * plus the common parameters.
 */
package com.prinotix.riso.common.service.builder;

import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class BatchCartBuilder extends RisoRequestBuilder{

	private String itemReqs;
	
	@Override
	public BLSRequest build() {
		JsonObject params = new JsonObject();
		params.addProperty("storeId", RisoContext.getInstance().getStoreInfo().getPkStoreId());
		// Added as one JSON string value, so any structured text in itemReqs is sent as a string,
		// not as a nested array or object.
		params.addProperty("itemReqs", itemReqs);
		addCommonParams(params);
		configure("60");
		return super.build();
	}

	// region setter

	public BatchCartBuilder setItemReqs(String itemReqs) {
		this.itemReqs = itemReqs;
		return this;
	}

	// endregion setter
}
