/*
 * Adds no request fields of its own. build fills a fresh JSON body only through addCommonParams,
 * calls configure with "35" and returns the base class's build result.
 */
package com.prinotix.riso.common.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class SelectAddrBuilder extends RisoRequestBuilder {

	@Override
	public BLSRequest build() {

		final JsonObject body = new JsonObject();

		addCommonParams(body);
		configure("35");
		return super.build();
	}
}
