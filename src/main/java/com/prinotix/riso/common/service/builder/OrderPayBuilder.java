/*
 * Builds the order payment request, id "29". Unlike the other builders, it leaves a key out when
 * its value is empty.
 */
package com.prinotix.riso.common.service.builder;

import android.text.TextUtils;

import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class OrderPayBuilder extends RisoRequestBuilder{

	private String tradeCode;
	private String tradeParentNo;

	@Override
	public BLSRequest build() {
		JsonObject params = new JsonObject();

		// TextUtils.isEmpty is true for null and "", so both omit the key. For example, a
		// tradeCode of "" with a tradeParentNo of "P1" sends only tradeParentNo, and if both are
		// empty only the common parameters are sent.
		if(!TextUtils.isEmpty(tradeCode)){
			params.addProperty("tradeCode", tradeCode);
		}
		if(!TextUtils.isEmpty(tradeParentNo)){
			params.addProperty("tradeParentNo", tradeParentNo);
		}
		
		addCommonParams(params);
		configure("29");
		return super.build();
	}

	// region setter

    public OrderPayBuilder setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
        return this;
    }

    public OrderPayBuilder setTradeParentNo(String tradeParentNo) {
        this.tradeParentNo = tradeParentNo;
        return this;
    }

    // endregion setter

}
