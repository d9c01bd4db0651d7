package com.bl.sdk.base;

import com.bl.riso.net.BLSServiceBaseImp;
import com.bl.sdk.async.AsyncResult;
import com.bl.sdk.service.DataRequest;

/** Runs a request through the app's BLS service. */
public class ServiceBaseImp {
    private final BLSServiceBaseImp service = new BLSServiceBaseImp();

    public AsyncResult exec(DataRequest request) {
        return new AsyncResult(service.request(request));
    }
}
