/*
 * Sends each BLSRequest through a BLSServiceBaseImp and can post-process the result. request asks
 * parseRequest for a parser; if one is returned, the base promise's result is mapped through
 * transformResult with that parser, and otherwise the base promise is returned unchanged. Both
 * hooks return null here, so request takes the unchanged path unless parseRequest is overridden.
 */
package com.ixrarex.riso.shoppingcart.service;

import com.bl.riso.net.BLSServiceBaseImp;
import com.bl.riso.promise.BLPromise;
import com.bl.riso.promise.IBLPromiseResultHandler;
import com.bl.riso.service.BLSDataParser;
import com.bl.riso.service.BLSRequest;
import com.bl.riso.service.IBLSService;

public class ShoppingcartService implements IBLSService {

    private BLSServiceBaseImp baseService;

    static {
        new ShoppingcartService();
    }

    public ShoppingcartService() {
        baseService = new BLSServiceBaseImp();
    }

    @Override
    public BLPromise request(BLSRequest bLSRequest) {
        BLSDataParser dataParser = parseRequest(bLSRequest);
        if (dataParser != null) {
            return baseService.request(bLSRequest).map(new IBLPromiseResultHandler() {
                @Override
                public Object onResult(Object o) {
                    // The handler captures dataParser, which is effectively final as Java requires
                    // for this capture.
                    return transformResult(dataParser, o);
                }
            });
        } else {
            // No parser: hand back the raw result
            return baseService.request(bLSRequest);
        }
    }

    public Object transformResult(BLSDataParser dataParser, Object object) {
        return null;
    }

    public BLSDataParser parseRequest(BLSRequest bLSRequest) {
        return null;
    }
}
