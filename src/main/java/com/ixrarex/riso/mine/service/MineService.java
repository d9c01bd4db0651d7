/*
 * Maps service codes to request builders and sends built requests through a shared
 * BLSServiceBaseImp. request asks createParser for a parser; with one, the response promise is
 * mapped through handleResult, and without one the base promise is returned as is.
 */
package com.ixrarex.riso.mine.service;

import com.ixrarex.riso.mine.service.builder.MemberInfoBuilder;
import com.ixrarex.riso.mine.service.builder.MineConvertCouponBuilder;
import com.ixrarex.riso.mine.service.builder.MineCouponListBuilderV3;
import com.ixrarex.riso.mine.service.builder.MineDeliveryRangeBuilder;
import com.ixrarex.riso.mine.service.builder.MineMemberCenterInfoBuilder;
import com.ixrarex.riso.mine.service.builder.MineWaitPayOrderBuilder;
import com.bl.riso.net.BLSServiceBaseImp;
import com.bl.riso.promise.BLPromise;
import com.bl.riso.promise.IBLPromiseResultHandler;
import com.bl.riso.service.BLSDataParser;
import com.bl.riso.service.BLSRequest;
import com.bl.riso.service.BLSRequestBuilder;
import com.bl.riso.service.IBLSService;

public class MineService implements IBLSService {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static MineService instance = new MineService();

    public static MineService getInstance() {
        return instance;
    }

    private BLSServiceBaseImp baseService = new BLSServiceBaseImp();

    @Override
    public BLPromise request(final BLSRequest request) {
        final BLSDataParser parser = createParser(request);
        if (parser != null) {
            // map swaps the promise's result for whatever handleResult returns, given the parser
            // found for this request.
            return baseService.request(request).map(new IBLPromiseResultHandler() {
                @Override
                public Object onResult(Object result) {
                    return handleResult(parser, result);
                }
            });
        } else {
            return baseService.request(request);
        }
    }

    /**
     * Matches the code string exactly and returns a new builder on every call, and each builder
     * passes the same code to configure; for example, "58" yields MineMemberCenterInfoBuilder.
     * Unknown codes return null, and so does a null code, because equals is called on the literal.
     */
    public BLSRequestBuilder createBuilder(String service) {
        if ("4".equals(service)) {
            return new MemberInfoBuilder();
        } else if ("42".equals(service)) {
            return new MineDeliveryRangeBuilder();
        } else if ("58".equals(service)) {
            return new MineMemberCenterInfoBuilder();
        } else if ("79".equals(service)) {
            return new MineConvertCouponBuilder();
        } else if ("12".equals(service)) {
            return new MineCouponListBuilderV3();
        }else if("27".equals(service)){
            return new MineWaitPayOrderBuilder();
        }
        return null;
    }

    public Object handleResult(BLSDataParser parser, Object result) {
        return null;
    }

    /**
     * Returning null here sends every request down the unmapped branch of request.
     */
    public BLSDataParser createParser(BLSRequest request) {
        return null;
    }
}
