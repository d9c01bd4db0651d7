/*
 * Sends a mobile number and user IP in a JSON body with the common parameters, configured with
 * "76". Both values come from chained setters called before build, and an unset one is written as
 * JSON null.
 */
package com.prinotix.riso.common.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class SendRegisterCodeBuilder extends RisoRequestBuilder {
	
	private String mobile;
	private String userIp;
	@Override
	public BLSRequest build() {

		final JsonObject body = new JsonObject();
		body.addProperty("mobile", mobile);
		body.addProperty("userIp", userIp);
		
		addCommonParams(body);
		configure("76");
		return super.build();
	}
	
	public SendRegisterCodeBuilder setMobile(String mobile) {
		this.mobile = mobile;
		return this;
	}
	
	public SendRegisterCodeBuilder setUserIp(String userIp) {
		this.userIp = userIp;
		return this;
	}
}
