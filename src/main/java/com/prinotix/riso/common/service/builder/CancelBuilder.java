/*
 * Builds the cancel request, id "28", from a cancel reason and a trade code. Both are set through
 * chained setters and sent with the common parameters.
 */
package com.prinotix.riso.common.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class CancelBuilder extends RisoRequestBuilder{

	private String cancelBecause;
	private String tradeCode;

	@Override
	public BLSRequest build() {
		JsonObject params = new JsonObject();

		// Either value left unset goes out as JSON null, not as a missing key.
		params.addProperty("cancelBecause", cancelBecause);
		params.addProperty("tradeCode", tradeCode);

		addCommonParams(params);
		configure("28");
		return super.build();
	}

	// region setter

    public CancelBuilder setCancelBecause(String cancelBecause) {
        this.cancelBecause = cancelBecause;
        return this;
    }

    public CancelBuilder setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
        return this;
    }

    // endregion setter
}
