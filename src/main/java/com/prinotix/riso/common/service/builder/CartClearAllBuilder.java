/*
 * Builds the clear-all cart request, id "101", from a cart type plus the store id taken from
 * RisoContext.
 */
package com.prinotix.riso.common.service.builder;

import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class CartClearAllBuilder extends RisoRequestBuilder{

	private String cartType;

	@Override
	public BLSRequest build() {
		JsonObject params = new JsonObject();

		params.addProperty("cartType", cartType);
		// The store id is read at build time from the shared context, not stored in the builder.
		params.addProperty("storeId", RisoContext.getInstance().getStoreInfo().getPkStoreId());

		addCommonParams(params);
		configure("101");
		return super.build();
	}

	// region setter

    public CartClearAllBuilder setCartType(String cartType) {
        this.cartType = cartType;
        return this;
    }

    // endregion setter
}
