/*
 * Builds the order detail request, id "30", from one trade code plus the common parameters.
 */
package com.prinotix.riso.common.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class OrderDetailBuilder extends RisoRequestBuilder{

	private String tradeCode;

	@Override
	public BLSRequest build() {
		JsonObject params = new JsonObject();

		// An unset tradeCode is sent as JSON null.
		params.addProperty("tradeCode", tradeCode);

		addCommonParams(params);
		configure("30");
		return super.build();
	}

	// region setter

    public OrderDetailBuilder setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
        return this;
    }

    // endregion setter
}
