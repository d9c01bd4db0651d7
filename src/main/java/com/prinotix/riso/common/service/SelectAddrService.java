/*
 * Handles the two address-selection requests as a singleton. createBuilder hands out a new builder
 * for id "35" or "36", and request sends the built BLSRequest through this instance's
 * BLSServiceBaseImp. When getDataParser returns a parser, the result is also mapped through
 * handleResult. Both hooks return null in this class, so results pass through as the network layer
 * delivers them.
 */
package com.prinotix.riso.common.service;

import com.prinotix.riso.common.service.builder.SelectAddrBuilder;
import com.prinotix.riso.common.service.builder.SelectMdmStoreByAddressBuilder;
import com.bl.riso.net.BLSServiceBaseImp;
import com.bl.riso.promise.BLPromise;
import com.bl.riso.promise.IBLPromiseResultHandler;
import com.bl.riso.service.BLSDataParser;
import com.bl.riso.service.BLSRequest;
import com.bl.riso.service.BLSRequestBuilder;
import com.bl.riso.service.IBLSService;

public class SelectAddrService implements IBLSService{

    /**
     * Built when the class loads, so every caller of getInstance shares this one object.
     */
    private static SelectAddrService instance = new SelectAddrService();

    public static SelectAddrService getInstance() {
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
         // Any other id, or null, returns null without throwing. For example, "36" gives a
         // SelectMdmStoreByAddressBuilder and "37" gives null.
         if ("35".equals(serviceId)) {
            builder = new SelectAddrBuilder();
        } else if ("36".equals(serviceId)) {
            builder = new SelectMdmStoreByAddressBuilder();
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
