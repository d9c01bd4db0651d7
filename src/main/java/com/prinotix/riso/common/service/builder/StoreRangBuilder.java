/*
 * Has no setters. Latitude and longitude come from the "location" shared preferences and the store
 * id from RisoContext, all read at build time; common parameters follow, and the request is
 * configured with "94".
 */
package com.prinotix.riso.common.service.builder;

import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.bl.riso.utils.SharedPreferenceUtils;
import com.google.gson.JsonObject;

/**
 * 功能描述: 判断门店是否在配送范围内的
 */
public class StoreRangBuilder extends RisoRequestBuilder {
	@Override
	public BLSRequest build() {

		final JsonObject body = new JsonObject();
		// The stored coordinate strings go out as they are, under the shorter keys lat and lng.
		body.addProperty("lat", SharedPreferenceUtils.getString("location", "latitude"));
		body.addProperty("lng", SharedPreferenceUtils.getString("location", "longitude"));
		body.addProperty("storeId", RisoContext.getInstance().getStoreInfo().getPkStoreId());

		addCommonParams(body);
		configure("94");
		return super.build();
	}
}
