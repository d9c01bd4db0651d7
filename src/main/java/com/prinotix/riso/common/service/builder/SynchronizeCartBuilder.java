/*
 * Builds a body holding only the current store id, read from RisoContext at build time, plus the
 * common parameters, and configures "96".
 */
package com.prinotix.riso.common.service.builder;

import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

/**
 * 功能描述: 同步购物车信息
 */
public class SynchronizeCartBuilder extends RisoRequestBuilder {

	@Override
	public BLSRequest build() {

		final JsonObject body = new JsonObject();
		body.addProperty("storeId", RisoContext.getInstance().getStoreInfo().getPkStoreId());

		addCommonParams(body);
		configure("96");
		return super.build();
	}
}
