/*
 * Builds a request from three values set through chained setters: a channel code, a product id and
 * a list of SKU items. It adds the store id read from RisoContext at build time, then the common
 * parameters, and configures "10".
 */
package com.prinotix.riso.common.service.builder;

import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.prinotix.riso.common.bean.SkuItemBean;
import com.bl.riso.service.BLSRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/** 
* 功能描述:选配查询接口builder
 */
public class SkuGoodsQueryBuilder extends RisoRequestBuilder {
	
	private String channelCode;
	private String productId;
	private ArrayList<SkuItemBean> spuParamList;
	public SkuGoodsQueryBuilder setSpuParamList(ArrayList<SkuItemBean> spuParamList) {
		this.spuParamList = spuParamList;
		return this;
	}
	
	@Override
	public BLSRequest build() {

		final JsonObject body = new JsonObject();
		body.addProperty("channelCode", channelCode);
		body.addProperty("productId", productId);
		// getStoreInfo() is dereferenced with no check, so store info must already be in
		// RisoContext when build runs.
		body.addProperty("storeId", RisoContext.getInstance().getStoreInfo().getPkStoreId());
		// Gson turns the list into JSON text that is stored as a string value, not as a nested
		// array, and a null list becomes the text "null".
		body.addProperty("spuParamList", new Gson().toJson(spuParamList));

		addCommonParams(body);
		configure("10");
		return super.build();
	}

	public SkuGoodsQueryBuilder setChannelCode(String channelCode) {
		this.channelCode = channelCode;
		return this;
	}

	public SkuGoodsQueryBuilder setProductId(String productId) {
		this.productId = productId;
		return this;
	}
}
