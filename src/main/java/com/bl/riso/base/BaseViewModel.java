/*
 * Base for view models that passes a request to the given service and returns its BLPromise as is.
 */
package com.bl.riso.base;

import com.bl.riso.promise.BLPromise;
import com.bl.riso.service.BLSRequest;
import com.bl.riso.service.IBLSService;

public abstract class BaseViewModel {
	protected BLPromise request(IBLSService iblsService, BLSRequest request) {
		return iblsService.request(request);
	}


}
