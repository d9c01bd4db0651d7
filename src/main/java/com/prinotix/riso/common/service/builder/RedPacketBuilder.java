/*
 * Builds the red packet request, id "124". Only the order number comes from the caller.
 */
package com.prinotix.riso.common.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class RedPacketBuilder extends RisoRequestBuilder{

	private String orderNo;

	@Override
	public BLSRequest build() {
		JsonObject params = new JsonObject();

		// channelId and orderType are fixed literals, sent as strings.
		params.addProperty("channelId", "13");
		params.addProperty("orderNo", orderNo);
		params.addProperty("orderType", "1");

		addCommonParams(params);
		configure("124");
		return super.build();
	}

	// region setter

    public RedPacketBuilder setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }
	// endregion setter
}
