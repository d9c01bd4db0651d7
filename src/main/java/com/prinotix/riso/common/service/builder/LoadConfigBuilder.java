/*
 * Builds a request with no parameters of its own: it only configures id "62" and delegates to the
 * parent build.
 */
package com.prinotix.riso.common.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;

public class LoadConfigBuilder extends RisoRequestBuilder{
	@Override
	public BLSRequest build() {
		configure("62");
		return super.build();
	}
}
