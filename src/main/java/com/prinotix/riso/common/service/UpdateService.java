/*
 * Handles the single update request as a singleton. createBuilder returns a new UpdateBuilder for
 * id "45", and request sends the built BLSRequest through this instance's BLSServiceBaseImp. The
 * promise result is mapped through handleResult only when getDataParser yields a parser; both
 * hooks return null here.
 */
package com.prinotix.riso.common.service;

import com.prinotix.riso.common.service.builder.UpdateBuilder;
import com.bl.riso.net.BLSServiceBaseImp;
import com.bl.riso.promise.BLPromise;
import com.bl.riso.promise.IBLPromiseResultHandler;
import com.bl.riso.service.BLSDataParser;
import com.bl.riso.service.BLSRequest;
import com.bl.riso.service.BLSRequestBuilder;
import com.bl.riso.service.IBLSService;

public class UpdateService implements IBLSService{

    /**
     * Initialised at class load, so getInstance needs no null check or locking.
     */
    private static UpdateService instance = new UpdateService();

    public static UpdateService getInstance() {
        return instance;
    }

    private BLSServiceBaseImp serviceBase = new BLSServiceBaseImp();

    @Override
    public BLPromise request(BLSRequest request) {
        final BLSDataParser parser = getDataParser(request);
        if (parser != null) {
            return serviceBase.request(request).map(new IBLPromiseResultHandler() {
                @Override
                public Object onResult(Object result) {
                    return handleResult(parser, result);
                }
            });
        }else {
            return serviceBase.request(request);
        }
    }

    public BLSRequestBuilder createBuilder(String serviceId) {
        BLSRequestBuilder builder = null;
         // Only "45" is recognised; every other id, null included, returns null.
         if ("45".equals(serviceId)) {
            builder = new UpdateBuilder();
        }
        return builder;
    }

    public Object handleResult(BLSDataParser handler, Object result) {
        return null;
    }

    public BLSDataParser getDataParser(final BLSRequest request) {
        return null;
    }
}
