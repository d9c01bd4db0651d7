/*
 * Request service that delegates to a BLSServiceBaseImp and, when createParser yields a parser for
 * the request, maps the raw result through parseResult before returning the promise. Without a
 * parser the base promise is returned unchanged. Both hooks are public and overridable; here each
 * returns null, so requests pass straight through unmapped.
 */
package com.prinotix.riso.ordercenter.service;

import com.bl.riso.net.BLSServiceBaseImp;
import com.bl.riso.promise.BLPromise;
import com.bl.riso.promise.IBLPromiseResultHandler;
import com.bl.riso.service.BLSDataParser;
import com.bl.riso.service.BLSRequest;
import com.bl.riso.service.IBLSService;

public class OrderAffirmService implements IBLSService {

    private BLSServiceBaseImp baseService = new BLSServiceBaseImp();

    static {
        new OrderAffirmService();
    }

    @Override
    public BLPromise request(final BLSRequest request) {
        // The parser is made once per request and captured by the handler, so parseResult receives
        // it with every result.
        final BLSDataParser parser = createParser(request);
        if (parser != null) {
            return baseService.request(request).map(new IBLPromiseResultHandler() {
                @Override
                public Object onResult(Object result) {
                    return parseResult(parser, result);
                }
            });
        } else {
            return baseService.request(request);
        }
    }

    public Object parseResult(BLSDataParser parser, Object result) {
        return null;
    }

    public BLSDataParser createParser(BLSRequest request) {
        return null;
    }

}
