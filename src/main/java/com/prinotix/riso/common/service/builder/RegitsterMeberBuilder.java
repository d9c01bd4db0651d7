/*
 * Builds the member registration request, id "75", which matches LoginService's mapping. Each of
 * the eleven string fields has a chained setter, and build copies every one of them into the JSON
 * under the same name. The common parameters are added after these fields, and then the id is
 * configured.
 */
package com.prinotix.riso.common.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class RegitsterMeberBuilder extends RisoRequestBuilder{

	/**
	 * The fields are plain holders, and none is checked here. A field the caller skips reaches the
	 * JSON as null, so any required-field checks must happen before build.
	 */
	private String appMobileType;
	private String appName;
	private String appVersion;
	private String email;
	private String loginId;
	private String loginIp;
	private String mobile;
	private String mobileType;
	private String password;
	private String pwdStrength;
	private String smsCode;

	@Override
	public BLSRequest build() {
		JsonObject params = new JsonObject();

		// Keys match the field names one to one, so adding a field needs both a setter and a line
		// here to reach the request.
		params.addProperty("appMobileType", appMobileType);
		params.addProperty("appName", appName);
		params.addProperty("appVersion", appVersion);
		params.addProperty("email", email);
		params.addProperty("loginId", loginId);
		params.addProperty("loginIp", loginIp);
		params.addProperty("mobile", mobile);
		params.addProperty("mobileType", mobileType);
		params.addProperty("password", password);
		params.addProperty("pwdStrength", pwdStrength);
		params.addProperty("smsCode", smsCode);

		addCommonParams(params);
		// Must stay "75", the id LoginService.createBuilder maps to this class.
		configure("75");
		return super.build();
	}

	// region setter

    public RegitsterMeberBuilder setAppMobileType(String appMobileType) {
        this.appMobileType = appMobileType;
        return this;
    }

    public RegitsterMeberBuilder setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public RegitsterMeberBuilder setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public RegitsterMeberBuilder setEmail(String email) {
        this.email = email;
        return this;
    }

    public RegitsterMeberBuilder setLoginId(String loginId) {
        this.loginId = loginId;
        return this;
    }

    public RegitsterMeberBuilder setLoginIp(String loginIp) {
        this.loginIp = loginIp;
        return this;
    }

    public RegitsterMeberBuilder setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public RegitsterMeberBuilder setMobileType(String mobileType) {
        this.mobileType = mobileType;
        return this;
    }

    public RegitsterMeberBuilder setPassword(String password) {
        this.password = password;
        return this;
    }

    public RegitsterMeberBuilder setPwdStrength(String pwdStrength) {
        this.pwdStrength = pwdStrength;
        return this;
    }

    public RegitsterMeberBuilder setSmsCode(String smsCode) {
        this.smsCode = smsCode;
        return this;
    }

    // endregion setter

}
