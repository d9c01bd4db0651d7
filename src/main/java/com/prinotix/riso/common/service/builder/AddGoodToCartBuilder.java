/*
 * Builds the add-to-cart request, service id "11", which SkuService also maps to this builder. The
 * chained setters only store strings. build packs them with the current store id into a
 * JsonObject, adds the common parameters, configures the id and then delegates to
 * RisoRequestBuilder.build.
 */
package com.prinotix.riso.common.service.builder;

import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class AddGoodToCartBuilder extends RisoRequestBuilder{

	private String skuId;
	private String quantity;
	private String storeCode;
	private String remarkAttributeIds;
	private String remarkAttributeNames;

	@Override
	public BLSRequest build() {
		JsonObject params = new JsonObject();

		// Gson stores a null String as JSON null, so a field never set is still sent, as an
		// explicit null.
		params.addProperty("skuId", skuId);
		params.addProperty("quantity", quantity);
		params.addProperty("storeCode", storeCode);
		// The store id is read from RisoContext when build runs, not when the setters run, so it
		// reflects the store current at build time.
		params.addProperty("storeId", RisoContext.getInstance().getStoreInfo().getPkStoreId());
		params.addProperty("remarkAttributeIds", remarkAttributeIds);
		params.addProperty("remarkAttributeNames", remarkAttributeNames);

		addCommonParams(params);
		configure("11");
		return super.build();
	}

	// region setter

    public AddGoodToCartBuilder setQuantity(String quantity) {
        this.quantity = quantity;
        return this;
    }

    public AddGoodToCartBuilder setRemarkAttributeIds(String remarkAttributeIds) {
        this.remarkAttributeIds = remarkAttributeIds;
        return this;
    }

    public AddGoodToCartBuilder setRemarkAttributeNames(String remarkAttributeNames) {
        this.remarkAttributeNames = remarkAttributeNames;
        return this;
    }

    public AddGoodToCartBuilder setSkuId(String skuId) {
        this.skuId = skuId;
        return this;
    }

    // endregion setter
}
