/*
 * Singleton service that maps request type codes to their request builders and forwards the
 * requests those builders produce to a shared base implementation. A caller gets a builder from
 * createBuilder, calls build() on it, and passes the resulting BLSRequest to request(), which
 * sends it through serviceBase. When createParser yields a parser, request() maps the promise's
 * result through convertResult. Here createParser returns null, so request() hands back the base
 * promise directly.
 */
package com.prinotix.riso.goodsdetail.service;

import com.prinotix.riso.goodsdetail.service.builder.GoodsCommentBuilder;
import com.prinotix.riso.goodsdetail.service.builder.GoodsCommentTotalBuilder;
import com.prinotix.riso.goodsdetail.service.builder.GoodsDetailBuilder;
import com.prinotix.riso.goodsdetail.service.builder.GoodsDetailMaterialBuilder;
import com.prinotix.riso.goodsdetail.service.builder.GoodsDetailUpdateMaterialBuilder;
import com.prinotix.riso.goodsdetail.service.builder.GoodsHyalineBuilder;
import com.prinotix.riso.goodsdetail.service.builder.GoodsVerifyStockBuilder;
import com.bl.riso.net.BLSServiceBaseImp;
import com.bl.riso.promise.BLPromise;
import com.bl.riso.promise.IBLPromiseResultHandler;
import com.bl.riso.service.BLSDataParser;
import com.bl.riso.service.BLSRequest;
import com.bl.riso.service.BLSRequestBuilder;
import com.bl.riso.service.IBLSService;

public class GoodsDetailService implements IBLSService {
    /**
     * Created eagerly at class load, so getInstance never returns null and every caller that goes
     * through it shares one serviceBase.
     */
    private static GoodsDetailService instance = new GoodsDetailService();
    private BLSServiceBaseImp serviceBase = new BLSServiceBaseImp();

    public static GoodsDetailService getInstance() {
        return instance;
    }

    @Override
    public BLPromise request(BLSRequest request) {
        // Declared final so the anonymous handler below can capture it.
        final BLSDataParser parser = createParser(request);
        if (parser != null) {
            // map wraps the base promise so each result passes through convertResult with this
            // same parser before the caller sees it.
            return serviceBase.request(request).map(new IBLPromiseResultHandler() {
                @Override
                public Object onResult(Object result) {
                    return convertResult(parser, result);
                }
            });
        } else {
            return serviceBase.request(request);
        }
    }

    /**
     * Returns a new builder on every call. Six of the codes match the code the chosen builder
     * passes to configure(); for example, "25" yields GoodsDetailMaterialBuilder, which configures
     * "25". Any other string, including null, falls through to null, so callers must check the
     * result before calling build().
     */
    public BLSRequestBuilder createBuilder(String type) {
        if ("9".equals(type)) {
            return new GoodsDetailBuilder();
        } else if ("25".equals(type)) {
            return new GoodsDetailMaterialBuilder();
        } else if ("26".equals(type)) {
            return new GoodsDetailUpdateMaterialBuilder();
        } else if ("49".equals(type)) {
            return new GoodsCommentBuilder();
        } else if ("50".equals(type)) {
            return new GoodsCommentTotalBuilder();
        } else if ("80".equals(type)) {
            return new GoodsHyalineBuilder();
        } else if ("24".equals(type)) {
            return new GoodsVerifyStockBuilder();
        }
        return null;
    }

    /**
     * Applied to each mapped result; here it ignores both arguments and returns null.
     */
    public Object convertResult(BLSDataParser parser, Object result) {
        return null;
    }

    /**
     * Returning null makes request() skip the mapping step and return serviceBase's promise
     * unchanged.
     */
    public BLSDataParser createParser(BLSRequest request) {
        return null;
    }
}
