package com.bl.sdk.request;

import com.bl.riso.service.BLSRequest;

/** A built request of the older sdk layout. */
public class DataRequest extends BLSRequest {
    public DataRequest(BLSRequest r) {
        super(r.getMethod(), r.getUrl(), r.getPostData(), r.getId(), r.getContentType());
    }
}
