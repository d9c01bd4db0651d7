/*
 * Builds the request that resets a password by SMS code, id "78", matching LoginService. It sends
 * the mobile number, new password and SMS code with the common parameters.
 */
package com.prinotix.riso.common.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class ResetPasswordBySmsCodeBuilder extends RisoRequestBuilder{

	private String mobile;
	private String newPass;
	private String smsCode;

	@Override
	public BLSRequest build() {
		JsonObject params = new JsonObject();

		// Every value is sent as given, and unset ones become JSON null.
		params.addProperty("mobile", mobile);
		params.addProperty("newPass", newPass);
		params.addProperty("smsCode", smsCode);

		addCommonParams(params);
		// configure runs after the parameters are filled and before the parent build, the same
		// order every builder here keeps.
		configure("78");
		return super.build();
	}

	// region setter

    public ResetPasswordBySmsCodeBuilder setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public ResetPasswordBySmsCodeBuilder setNewPass(String newPass) {
        this.newPass = newPass;
        return this;
    }

    public ResetPasswordBySmsCodeBuilder setSmsCode(String smsCode) {
        this.smsCode = smsCode;
        return this;
    }

    // endregion setter

}
