/*
 * Sends search requests through its own BLSServiceBaseImp and maps each result through
 * handleResult only when getDataParser supplies a parser. Unlike the other services here, it has
 * no getInstance accessor and no createBuilder lookup.
 */
package com.prinotix.riso.common.service;

import com.bl.riso.net.BLSServiceBaseImp;
import com.bl.riso.promise.BLPromise;
import com.bl.riso.promise.IBLPromiseResultHandler;
import com.bl.riso.service.BLSDataParser;
import com.bl.riso.service.BLSRequest;
import com.bl.riso.service.IBLSService;

public class SearchService implements IBLSService{

    private BLSServiceBaseImp serviceBase = new BLSServiceBaseImp();

    static {
        new SearchService();
    }

    @Override
    public BLPromise request(BLSRequest request) {
        // getDataParser returns null here, so the else branch runs and the network promise comes
        // back unmapped unless a subclass overrides the hook.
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

    public Object handleResult(BLSDataParser handler, Object result) {
        return null;
    }

    public BLSDataParser getDataParser(final BLSRequest request) {
        return null;
    }
}
