/*
 * Handles SKU requests as a singleton: the add-to-cart, SKU parameter list and SKU goods queries.
 * createBuilder maps ids "11", "16" and "10" to new builders, and request sends the built
 * BLSRequest through the shared BLSServiceBaseImp. It maps results through handleResult only when
 * getDataParser returns a parser, which it does not in this class.
 */
package com.prinotix.riso.common.service;

import com.prinotix.riso.common.service.builder.AddGoodToCartBuilder;
import com.prinotix.riso.common.service.builder.SkuGoodsQueryBuilder;
import com.prinotix.riso.common.service.builder.SkuParamListBuilder;
import com.bl.riso.net.BLSServiceBaseImp;
import com.bl.riso.promise.BLPromise;
import com.bl.riso.promise.IBLPromiseResultHandler;
import com.bl.riso.service.BLSDataParser;
import com.bl.riso.service.BLSRequest;
import com.bl.riso.service.BLSRequestBuilder;
import com.bl.riso.service.IBLSService;

public class SkuService implements IBLSService{

    /**
     * Eagerly created at class load, so getInstance always returns this same object.
     */
    private static SkuService instance = new SkuService();

    public static SkuService getInstance() {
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
         // The order of the checks does not matter because the ids are distinct. "11" gives an
         // AddGoodToCartBuilder, "10" a SkuGoodsQueryBuilder, and anything else, including null,
         // gives null.
         if ("11".equals(serviceId)) {
            builder = new AddGoodToCartBuilder();
        } else if ("16".equals(serviceId)) {
            builder = new SkuParamListBuilder();
        } else if ("10".equals(serviceId)) {
            builder = new SkuGoodsQueryBuilder();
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
