/*
 * Builds the password login request, id "74", which matches LoginService's mapping. It sends the
 * login id, password, login IP, channel id and sysid, all set by the caller, together with the
 * common parameters. Fields left unset are sent as JSON null.
 */
package com.prinotix.riso.common.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class LoginMemberBuilder extends RisoRequestBuilder{

	private String channelId;
	private String loginId;
	private String loginIp;
	private String password;
	private String sysid;

	@Override
	public BLSRequest build() {
		JsonObject params = new JsonObject();

		params.addProperty("loginId", loginId);
		// The password is added exactly as set; nothing in this class hashes or transforms it.
		params.addProperty("password", password);
		params.addProperty("loginIp", loginIp);
		params.addProperty("channelId", channelId);
		// Unlike LoginByTokenBuilder, which hardcodes sysid, this builder takes it from the
		// caller.
		params.addProperty("sysid", sysid);

		addCommonParams(params);
		configure("74");
		return super.build();
	}

	// region setter

    public LoginMemberBuilder setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public LoginMemberBuilder setLoginId(String loginId) {
        this.loginId = loginId;
        return this;
    }

    public LoginMemberBuilder setLoginIp(String loginIp) {
        this.loginIp = loginIp;
        return this;
    }

    public LoginMemberBuilder setPassword(String password) {
        this.password = password;
        return this;
    }

    public LoginMemberBuilder setSysid(String sysid) {
        this.sysid = sysid;
        return this;
    }

    // endregion setter

}
