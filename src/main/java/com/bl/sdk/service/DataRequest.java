package com.bl.sdk.service;

import com.bl.riso.service.BLSRequest;

/** A request built by a DataRequestBuilder, run by a DataService. */
public class DataRequest extends com.bl.sdk.request.DataRequest {
    public DataRequest(BLSRequest r) {
        super(r);
    }
}
