/*
 * Supermarket requests start here. createBuilder returns a request builder for a string code, and
 * request sends a built BLSRequest through one shared BLSServiceBaseImp and returns its promise.
 * The view models in this package get the single instance, cast the builder to the class they
 * expect, fill it and build it, then hand the service and request to BaseViewModel.request. When
 * createParser yields a parser, request maps the raw result through convertResult before the
 * caller's handlers see it.
 */
package com.ixrarex.riso.supermarket.service;

import com.ixrarex.riso.supermarket.service.builder.SuperMarketGoodsListBuilder;
import com.ixrarex.riso.supermarket.service.builder.SuperMarketPromotionBuilder;
import com.ixrarex.riso.supermarket.service.builder.SuperMarketPromotionSpreadBuilder;
import com.ixrarex.riso.supermarket.service.builder.SuperMarketRecommendProductBuilder;
import com.ixrarex.riso.supermarket.service.builder.SuperMarketSingleListBuilder;
import com.ixrarex.riso.supermarket.service.builder.SuperMarketTypesBuilder;
import com.bl.riso.net.BLSServiceBaseImp;
import com.bl.riso.promise.BLPromise;
import com.bl.riso.promise.IBLPromiseResultHandler;
import com.bl.riso.service.BLSDataParser;
import com.bl.riso.service.BLSRequest;
import com.bl.riso.service.BLSRequestBuilder;
import com.bl.riso.service.IBLSService;

public class SuperMarketService implements IBLSService {

    /**
     * Created when the class is initialised, so getInstance never returns null and needs no
     * locking.
     */
    private static SuperMarketService instance = new SuperMarketService();
    /**
     * Every request made on the shared instance goes through this one network base.
     */
    private BLSServiceBaseImp serviceBase = new BLSServiceBaseImp();

    public static SuperMarketService getInstance() {
        return instance;
    }

    @Override
    public BLPromise request(BLSRequest mainParams) {
        // The parser is picked before sending. It is final so the anonymous handler below can
        // capture it.
        final BLSDataParser parser = createParser(mainParams);
        if (parser != null) {
            return serviceBase.request(mainParams).map(new IBLPromiseResultHandler() {
                @Override
                public Object onResult(Object result) {
                    return convertResult(parser, result);
                }
            });
        } else {
            return serviceBase.request(mainParams);
        }
    }


    public BLSDataParser createParser(BLSRequest params) {
        return null;
    }

    public Object convertResult(BLSDataParser parser, Object object) {
        return null;
    }

    /**
     * Each code here equals the string that its builder passes to configure, so a caller that
     * casts the result must ask with the matching code. Any other code, including null, returns
     * null, and the caller's first setter call then throws NullPointerException.
     */
    public BLSRequestBuilder createBuilder(String code) {
        if ("6".equals(code)) {
            return new SuperMarketTypesBuilder();
        } else if ("8".equals(code)) {
            return new SuperMarketGoodsListBuilder();
        } else if ("17".equals(code)) {
            return new SuperMarketRecommendProductBuilder();
        } else if ("84".equals(code)) {
            return new SuperMarketSingleListBuilder();
        } else if ("103".equals(code)) {
            return new SuperMarketPromotionBuilder();
        } else if ("107".equals(code)) {
            return new SuperMarketPromotionSpreadBuilder();
        }
        return null;
    }

}
