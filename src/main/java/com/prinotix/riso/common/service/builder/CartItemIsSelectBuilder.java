/*
 * Builds the cart selection request, id "86", sending isSelect with the current store id and the
 * common parameters.
 */
package com.prinotix.riso.common.service.builder;

import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class CartItemIsSelectBuilder extends RisoRequestBuilder{

	private String isSelect;
	@Override
	public BLSRequest build() {
		JsonObject params = new JsonObject();

		// isSelect is a String, so it is sent as a JSON string, not a boolean. For example, "1"
		// goes out as "1".
		params.addProperty("isSelect", isSelect);
		params.addProperty("storeId", RisoContext.getInstance().getStoreInfo().getPkStoreId());

		addCommonParams(params);
		configure("86");
		return super.build();
	}

	// region setter

    public CartItemIsSelectBuilder setIsSelect(String isSelect) {
        this.isSelect = isSelect;
        return this;
    }

    // endregion setter
}
