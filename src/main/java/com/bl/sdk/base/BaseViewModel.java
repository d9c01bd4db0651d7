package com.bl.sdk.base;

import com.bl.riso.promise.BLPromise;
import com.bl.sdk.service.DataService;

/** View model of the older sdk layout. */
public abstract class BaseViewModel {
    protected BLPromise getDataPromise(DataService service, com.bl.sdk.request.DataRequest request) {
        return service.exec((com.bl.sdk.service.DataRequest) request).promise;
    }
}
