/*
 * Singleton service that sends requests through a BLSServiceBaseImp and supplies a request builder
 * for service code 86. Because createParser returns null, request always returns the base
 * service's promise unchanged and handleResult is never reached.
 */
package com.prinotix.riso.common.service;

import com.prinotix.riso.common.service.builder.CartItemIsSelectBuilder;
import com.bl.riso.net.BLSServiceBaseImp;
import com.bl.riso.promise.BLPromise;
import com.bl.riso.promise.IBLPromiseResultHandler;
import com.bl.riso.service.BLSDataParser;
import com.bl.riso.service.BLSRequest;
import com.bl.riso.service.BLSRequestBuilder;
import com.bl.riso.service.IBLSService;

public class CartItemIsSelectService implements IBLSService {

    /**
     * One base service per singleton, created eagerly with the class.
     */
    private BLSServiceBaseImp baseService = new BLSServiceBaseImp();
    private static CartItemIsSelectService instance = new CartItemIsSelectService();

    public static CartItemIsSelectService getInstance() {
        return instance;
    }

    @Override
    public BLPromise request(final BLSRequest request) {
        final BLSDataParser parser = createParser(request);
        if (parser != null) {
            // Taken only for a non-null parser, which then post-processes the raw result through
            // handleResult.
            return baseService.request(request).map(new IBLPromiseResultHandler() {
                @Override
                public Object onResult(Object data) {
                    return handleResult(parser, data);
                }
            });
        }
        else {
            return baseService.request(request);
        }
    }

    public BLSRequestBuilder createBuilder(String serviceCode) {
        if ("86".equals(serviceCode)) {//购物车商品选中状态
            return new CartItemIsSelectBuilder();
        }
        // Any other code, or null, yields null.
        return null;
    }


    public BLSDataParser createParser(BLSRequest request) {
        return null;
    }

    public Object handleResult(BLSDataParser parser, Object data) {
        return null;
    }
}
