/*
 * Collects a member address, latitude, longitude and province, city and district names through
 * chained setters. build then writes all six into a JSON body under keys of the same names, adds
 * the common parameters, configures "36" and returns the base build result. build reads the fields
 * only when it runs, so every setter call must come before it.
 */
package com.prinotix.riso.common.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

/** 
* 功能描述:通过省市区查询门店信息
 */
public class SelectMdmStoreByAddressBuilder extends RisoRequestBuilder {

	/**
	 * These six fields stay null until their setters run, and Gson's addProperty then writes a
	 * JSON null for that key rather than leaving it out.
	 */
	private String memberAddress;
	private String latitude;
	private String longitude;
	private String provinceName;
	private String cityName;
	private String districtName;
	@Override
	public BLSRequest build() {
		final JsonObject body = new JsonObject();
		body.addProperty("memberAddress", memberAddress);
		body.addProperty("latitude", latitude);
		body.addProperty("longitude", longitude);
		body.addProperty("provinceName", provinceName);
		body.addProperty("cityName", cityName);
		body.addProperty("districtName", districtName);

		addCommonParams(body);
		configure("36");
		return super.build();
	}
	
	/**
	 * Each setter returns this so calls can chain, for example new
	 * SelectMdmStoreByAddressBuilder().setCityName(c).setDistrictName(d).build().
	 */
	public SelectMdmStoreByAddressBuilder setCityName(String cityName) {
		this.cityName = cityName;
		return this;
	}
	
	public SelectMdmStoreByAddressBuilder setDistrictName(String districtName) {
		this.districtName = districtName;
		return this;
	}
	
	public SelectMdmStoreByAddressBuilder setLatitude(String latitude) {
		this.latitude = latitude;
		return this;
	}
	
	public SelectMdmStoreByAddressBuilder setLongitude(String longitude) {
		this.longitude = longitude;
		return this;
	}
	
	public SelectMdmStoreByAddressBuilder setMemberAddress(String memberAddress) {
		this.memberAddress = memberAddress;
		return this;
	}
	
	public SelectMdmStoreByAddressBuilder setProvinceName(String provinceName) {
		this.provinceName = provinceName;
		return this;
	}
}
