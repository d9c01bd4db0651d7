/*
 * Singleton service that maps request codes to request builders and sends built requests through
 * one shared BLSServiceBaseImp. createBuilder picks a builder from a code string, and every
 * builder except the one for "97" passes that same code to configure inside build. request hands
 * the request to the base service. When getDataParser supplies a parser, request also maps the
 * returned promise through processResult. As written here, getDataParser returns null, so request
 * takes the plain delegation branch.
 */
package com.ixrarex.riso.scanbuy.service;

import com.ixrarex.riso.scanbuy.service.builder.ScanBuyAddGoodsBuilder;
import com.ixrarex.riso.scanbuy.service.builder.ScanBuyCatBufferBuilder;
import com.ixrarex.riso.scanbuy.service.builder.ScanBuyCreateBuilder;
import com.ixrarex.riso.scanbuy.service.builder.ScanBuyDeleteGoodsBuilder;
import com.ixrarex.riso.scanbuy.service.builder.ScanBuyGetCartInfoBuilder;
import com.ixrarex.riso.scanbuy.service.builder.ScanBuyMainBuilder;
import com.ixrarex.riso.scanbuy.service.builder.ScanBuyVerifyGoodsBuilder;
import com.bl.riso.net.BLSServiceBaseImp;
import com.bl.riso.promise.BLPromise;
import com.bl.riso.promise.IBLPromiseResultHandler;
import com.bl.riso.service.BLSDataParser;
import com.bl.riso.service.BLSRequest;
import com.bl.riso.service.BLSRequestBuilder;
import com.bl.riso.service.IBLSService;

public class ScanBuyService implements IBLSService{
    private static ScanBuyService instance = new ScanBuyService();

    private BLSServiceBaseImp baseService = new BLSServiceBaseImp();

    public static ScanBuyService getInstance() {
        return instance;
    }

    public Object processResult(BLSDataParser parser, Object result) {
        return null;
    }

    public BLSDataParser getDataParser(BLSRequest request) {
        return null;
    }

    @Override
    public BLPromise request(BLSRequest request) {
        // A non-null parser turns on result mapping; the variable is final so the anonymous
        // handler below can capture it.
        final BLSDataParser parser = getDataParser(request);
        if(parser != null) {
            BLPromise promise = baseService.request(request);
            // map wraps the promise, so callers receive the value from processResult instead of
            // the raw response.
            promise = promise.map(new IBLPromiseResultHandler() {
                @Override
                public Object onResult(Object value) {
                    return processResult(parser, value);
                }
            });
            return promise;
        } else {
            return baseService.request(request);
        }
    }

    public BLSRequestBuilder createBuilder(String code){
        // Calling equals on the literal means a null code matches nothing and falls through to
        // return null instead of throwing.
        if("97".equals(code)){
            return new ScanBuyMainBuilder();
        }else if("90".equals(code)){
            return new ScanBuyAddGoodsBuilder();
        }else if("100".equals(code)){
            return new ScanBuyGetCartInfoBuilder();
        }else if("91".equals(code)){
            return new ScanBuyCatBufferBuilder();
        }else if("92".equals(code)){
            return new ScanBuyDeleteGoodsBuilder();
        }else if("22".equals(code)){
            return new ScanBuyVerifyGoodsBuilder();
        }else if("23".equals(code)){
            return new ScanBuyCreateBuilder();
        }
        // Unknown or null codes give null, so callers must check the builder before calling build
        // on it.
        return null;
    }
}
