/*
 * Singleton entry point for the mobile cash requests: createBuilder maps a service code string to
 * the request builder for it, and request forwards a built BLSRequest to a shared
 * BLSServiceBaseImp. The code constants are the same fields each builder passes to configure, so
 * dispatch and request agree on the code. They are public and non-final, so reassigning one
 * changes both sides.
 */
package com.ixrarex.riso.mobilecash.service;

import com.ixrarex.riso.mobilecash.service.builder.CashCouponListBuilder;
import com.ixrarex.riso.mobilecash.service.builder.CashDetailListBuilder;
import com.ixrarex.riso.mobilecash.service.builder.CheckCouponUseBuilder;
import com.ixrarex.riso.mobilecash.service.builder.GetCouponByQrCodeBuilder;
import com.ixrarex.riso.mobilecash.service.builder.OrderCreateBuilder;
import com.ixrarex.riso.mobilecash.service.builder.ScanResultBuilder;
import com.bl.riso.net.BLSServiceBaseImp;
import com.bl.riso.promise.BLPromise;
import com.bl.riso.promise.IBLPromiseResultHandler;
import com.bl.riso.service.BLSDataParser;
import com.bl.riso.service.BLSRequest;
import com.bl.riso.service.BLSRequestBuilder;
import com.bl.riso.service.IBLSService;
import com.bl.riso.service.member.BLSUserRegisterBuilder;

/**
 * 收银服务
 */
public class MobileCashService implements IBLSService {

    public static String cashDetailListCode = "43";//根据收银员编号获取交易清单
    public static String cashCouponListCode = "44";//可用优惠券列表
    public static String userRegisterCode = "45";//会员注册绑定
    public static String orderCreateCode = "23";//创建订单
    public static String scanResultCode = "63";

    public static String checkCouponUseCode = "69";//验证券是否可用
    public static String getCouponByQrCodeCode = "81";

    /**
     * Created eagerly at class load; getInstance always returns this one object, and its service
     * field is shared by every request.
     */
    private static MobileCashService instance = new MobileCashService();
    private BLSServiceBaseImp service = new BLSServiceBaseImp();

    public static MobileCashService getInstance() {
        return instance;
    }

    /**
     * When createParser yields a parser, the raw result is mapped through processResult with that
     * parser; otherwise the base service's promise is returned unchanged.
     */
    @Override
    public BLPromise request(final BLSRequest request) {
        final BLSDataParser parser = createParser(request);
        if (parser != null) {
            return service.request(request).map(new IBLPromiseResultHandler() {
                @Override
                public Object onResult(Object result) {
                    return processResult(parser, result);
                }
            });
        } else {
            return service.request(request);
        }
    }

    
    /**
     * The parameter shadows the service field, so here service is the code string; an unknown code
     * returns null, and a null code throws on equals. Example: "69" yields a
     * CheckCouponUseBuilder.
     */
    public BLSRequestBuilder createBuilder(String service) {
        if (service.equals(cashDetailListCode)) {
            return new CashDetailListBuilder();
        } else if (service.equals(cashCouponListCode))
            return new CashCouponListBuilder();
        else if(service.equals(orderCreateCode))
            return new OrderCreateBuilder();
        else if(service.equals(userRegisterCode))
            return new BLSUserRegisterBuilder();
        else if(service.equals(scanResultCode))
            return new ScanResultBuilder();
        else if(service.equals(checkCouponUseCode))
            return new CheckCouponUseBuilder();
        else if(service.equals(getCouponByQrCodeCode))
            return new GetCouponByQrCodeBuilder();
        return null;
    }

    public Object processResult(BLSDataParser parser, Object result) {
        
        return null;
    }

    public BLSDataParser createParser(BLSRequest request) {
        
        return null;
    }
}
