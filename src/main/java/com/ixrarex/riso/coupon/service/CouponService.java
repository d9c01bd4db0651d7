/*
 * Singleton coupon service that hands out request builders by type code and sends requests through
 * one shared BLSServiceBaseImp. Each builder configures its request with the matching type
 * constant, and request forwards it to the base service. When createParser yields a parser, the
 * raw result is mapped through parseResult before reaching the caller; otherwise the base promise
 * is returned unchanged.
 */
package com.ixrarex.riso.coupon.service;

import com.ixrarex.riso.coupon.service.builder.CouponListBuilderV3;
import com.ixrarex.riso.coupon.service.builder.CouponOrderListBuilder;
import com.ixrarex.riso.coupon.service.builder.CouponPuopViewBuilder;
import com.bl.riso.net.BLSServiceBaseImp;
import com.bl.riso.promise.BLPromise;
import com.bl.riso.promise.IBLPromiseResultHandler;
import com.bl.riso.service.BLSDataParser;
import com.bl.riso.service.BLSRequest;
import com.bl.riso.service.BLSRequestBuilder;
import com.bl.riso.service.IBLSService;

public class CouponService implements IBLSService {

    /**
     * Type codes matched in createBuilder; CouponOrderListBuilder and CouponPuopViewBuilder pass
     * these same fields to configure.
     */
    public static String listV3Type = "12";
    public static String orderListType = "46";
    public static String popupViewType = "69";

    private static CouponService instance = new CouponService();

    public static CouponService getInstance(){
        return instance;
    }

    private BLSServiceBaseImp baseService = new BLSServiceBaseImp();

    @Override
    public BLPromise request(BLSRequest request) {

        // Declared final so the anonymous result handler below can capture it.
        final BLSDataParser parser = createParser(request);

        if (parser != null) {
            return baseService.request(request).map(new IBLPromiseResultHandler() {
                @Override
                public Object onResult(Object result) {
                    return parseResult(parser, result);
                }
            });
        }

        return baseService.request(request);

    }

    /**
     * Returns null for any type other than the three codes, so callers must check the result
     * before building.
     */
    public BLSRequestBuilder createBuilder(String type) {
        if (orderListType.equals(type)) {
            return new CouponOrderListBuilder();
        } else if (popupViewType.equals(type)) {
            return new CouponPuopViewBuilder();
        } else if (listV3Type.equals(type)) {
            return new CouponListBuilderV3();
        }
        return null;
    }

    public Object parseResult(BLSDataParser parser, Object data) {

        return null;
    }

    public BLSDataParser createParser(BLSRequest request) {

        return null;
    }
}
