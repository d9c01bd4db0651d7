/*
 * Builds the login request with an SMS verification code, id "3", the same id LoginService maps to
 * it. It sends the channel id, login id, mobile and code that the caller sets, plus a fixed
 * registerChannel literal.
 */
package com.prinotix.riso.common.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class LoginBuilder extends RisoRequestBuilder{

	private String channelId;
	private String loginId;
	private String mobile;
	private String verificationCode;

	@Override
	public BLSRequest build() {
		JsonObject params = new JsonObject();

		params.addProperty("channelId", channelId);
		// Always this literal; no setter can change it.
		params.addProperty("registerChannel", "BL7501");
		params.addProperty("loginId", loginId);
		params.addProperty("mobile", mobile);
		params.addProperty("verificationCode", verificationCode);

		addCommonParams(params);
		// Must stay "3" to match the entry in LoginService.createBuilder.
		configure("3");
		return super.build();
	}

	// region setter

    public LoginBuilder setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public LoginBuilder setLoginId(String loginId) {
        this.loginId = loginId;
        return this;
    }

    public LoginBuilder setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public LoginBuilder setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
        return this;
    }

    // endregion setter

}
