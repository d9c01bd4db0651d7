/*
 * Builds the token login request, id "109", sending the member token and a fixed sysid with the
 * common parameters.
 */
package com.prinotix.riso.common.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class LoginByTokenBuilder extends RisoRequestBuilder{


    private String memberToken;

	@Override
	public BLSRequest build() {
		JsonObject params = new JsonObject();

        // The JSON keys are snake_case and lower case, unlike the camelCase field, so renaming the
        // field does not change the wire key.
        params.addProperty("member_token", memberToken);
        params.addProperty("sysid", "1109");

		addCommonParams(params);
		configure("109");
		return super.build();
	}

	// region setter

    public LoginByTokenBuilder setMemberToken(String memberToken) {
        this.memberToken = memberToken;
        return this;
    }

    // endregion setter

}
