/*
 * Implements IBLSService by forwarding each request to the BLSServiceBaseImp built in the
 * constructor. When createParser yields a parser, the promise is mapped through transformResult;
 * otherwise the raw promise is returned. Here createParser returns null, so requests take the
 * direct path at the end of request.
 */
package com.prinotix.riso.addrmanager.service;

import com.bl.riso.net.BLSServiceBaseImp;
import com.bl.riso.promise.BLPromise;
import com.bl.riso.promise.IBLPromiseResultHandler;
import com.bl.riso.service.BLSDataParser;
import com.bl.riso.service.BLSRequest;
import com.bl.riso.service.IBLSService;

public class AddrManagerService implements IBLSService {
    private BLSServiceBaseImp baseService;

    static {
        new AddrManagerService();
    }

    public AddrManagerService() {
        baseService = new BLSServiceBaseImp();
    }

    @Override
    public BLPromise request(BLSRequest request) {
        final BLSDataParser parser = createParser(request);
        if (parser != null) {
            BLPromise promise = baseService.request(request);
            return promise.map(new IBLPromiseResultHandler() {
                @Override
                public Object onResult(Object result) {
                    // The parser is declared final so this anonymous handler can capture it.
                    return transformResult(parser, result);
                }
            });
        }

        return baseService.request(request);
    }

    public Object transformResult(BLSDataParser parser, Object result) {

        return null;
    }

    public BLSDataParser createParser(BLSRequest request) {
      return null;
    }

}
