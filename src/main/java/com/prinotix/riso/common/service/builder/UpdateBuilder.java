/*
 * Sends client, operating system and versions id, each set through a chained setter, in a JSON
 * body with the common parameters under code "45". build reads the fields at call time, so any
 * field left unset is written as JSON null.
 */
package com.prinotix.riso.common.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class UpdateBuilder extends RisoRequestBuilder {

	private String client;
	private String operatingSystem;
	private String versionsId;

	@Override
	public BLSRequest build() {
		final JsonObject body = new JsonObject();
		body.addProperty("client", client);
		body.addProperty("operatingSystem", operatingSystem);
		body.addProperty("versionsId", versionsId);

		addCommonParams(body);
		configure("45");
		return super.build();
	}

	public UpdateBuilder setClient(String client) {
		this.client = client;
		return this;
	}

	public UpdateBuilder setOperatingSystem(String operatingSystem) {
		this.operatingSystem = operatingSystem;
		return this;
	}

	public UpdateBuilder setVersionsId(String versionsId) {
		this.versionsId = versionsId;
		return this;
	}
}
