/*
 * Eagerly created singleton that routes requests to a shared BLSServiceBaseImp and picks a request
 * builder from a string service code. createBuilder checks codes in a fixed if-else chain and
 * returns a fresh builder per call, covering cart batch add, sync and clearing, config loading, AR
 * coupon and video, welcome image, store range, saleable checks, orders, area lookup, token login,
 * goods detail and red packets. createParser returns null here, so request hands back the base
 * service's promise without a mapping step.
 */
package com.prinotix.riso.common.service;

import com.prinotix.riso.common.service.builder.AppWelcomeBuilder;
import com.prinotix.riso.common.service.builder.ArCheckIsGetCouponBuilder;
import com.prinotix.riso.common.service.builder.ArVideoBuilder;
import com.prinotix.riso.common.service.builder.ArVideoDiscountBuilder;
import com.prinotix.riso.common.service.builder.BatchCartBuilder;
import com.prinotix.riso.common.service.builder.CancelBuilder;
import com.prinotix.riso.common.service.builder.CartClearAllBuilder;
import com.prinotix.riso.common.service.builder.GoodsDetailBuilder;
import com.prinotix.riso.common.service.builder.LoadConfigBuilder;
import com.prinotix.riso.common.service.builder.LoginByTokenBuilder;
import com.prinotix.riso.common.service.builder.OrderDetailBuilder;
import com.prinotix.riso.common.service.builder.OrderPayBuilder;
import com.prinotix.riso.common.service.builder.OrderResultBuilder;
import com.prinotix.riso.common.service.builder.ProductDetailSaleableBuilder;
import com.prinotix.riso.common.service.builder.RedPacketBuilder;
import com.prinotix.riso.common.service.builder.SelectAreaByStoreAddressBuilder;
import com.prinotix.riso.common.service.builder.StoreRangBuilder;
import com.prinotix.riso.common.service.builder.SynchronizeCartBuilder;
import com.bl.riso.net.BLSServiceBaseImp;
import com.bl.riso.promise.BLPromise;
import com.bl.riso.promise.IBLPromiseResultHandler;
import com.bl.riso.service.BLSDataParser;
import com.bl.riso.service.BLSRequest;
import com.bl.riso.service.BLSRequestBuilder;
import com.bl.riso.service.IBLSService;

public class CommonService implements IBLSService {

    /**
     * Shared by every request made through the singleton.
     */
    private BLSServiceBaseImp baseService = new BLSServiceBaseImp();
    private static CommonService instance = new CommonService();

    public static CommonService getInstance() {
        return instance;
    }

    @Override
    public BLPromise request(final BLSRequest request) {
        // The parser is picked per request; a non-null one makes the result pass through
        // handleResult before callers see it.
        final BLSDataParser parser = createParser(request);
        if (parser != null) {
            // map yields a new promise whose value is the handler's return value, not the raw
            // data.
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

    /**
     * Returns a new builder object on every call, so no builder instance is reused across calls;
     * unmatched codes get null.
     */
    public BLSRequestBuilder createBuilder(String serviceCode) {
        if ("60".equals(serviceCode)) {//批量添加商品
            return new BatchCartBuilder();
        }
        else if ("62".equals(serviceCode)) {//配置加载
            return new LoadConfigBuilder();

        }
        else if("65".equals(serviceCode)){//AR扫码送优惠券
            return new ArCheckIsGetCouponBuilder();
        }
        else if("68".equals(serviceCode)){//AR彩蛋视频
            return new ArVideoBuilder();
        }
        else if("72".equals(serviceCode)){//广告图片
            return new AppWelcomeBuilder();
        }
        else if(serviceCode.equals("70")){//AR彩蛋优惠价
            return new ArVideoDiscountBuilder();

        }
        else if(serviceCode.equals("94")){
            return new StoreRangBuilder();
        }
        else if (serviceCode.equals("95")){
            return new ProductDetailSaleableBuilder();
        }
        else if ("96".equals(serviceCode)) {   //远端同步购物车服务
            return new SynchronizeCartBuilder();
        }
        else if ("101".equals(serviceCode)) {
            return new CartClearAllBuilder();
        }
        else if ("28".equals(serviceCode)){//取消订单
            return new CancelBuilder();
        }
        else if ("31".equals(serviceCode)){//订单处理结果
            return new OrderResultBuilder();
        }
        else if ("30".equals(serviceCode)){//订单详情
            return new OrderDetailBuilder();
        }
        else if ("29".equals(serviceCode)){//订单支付
            return new OrderPayBuilder();
        }
        else if ("106".equals(serviceCode)){//根据地址查区域
            return new SelectAreaByStoreAddressBuilder();
        }
        else if ("109".equals(serviceCode)){//用TOKEN登录
            return new LoginByTokenBuilder();
        }
        else if ("9".equals(serviceCode)) {//商品详情
            return new GoodsDetailBuilder();
        }
        else if ("124".equals(serviceCode)) {   //红包
            return new RedPacketBuilder();
        }
        // Reached for any non-null code not matched above.
        return null;
    }


    public BLSDataParser createParser(BLSRequest request) {
        // Returning null here makes request skip the map step.
        return null;
    }

    public Object handleResult(BLSDataParser parser, Object data) {
        // Unreached while createParser returns null; if reached, it would replace the raw response
        // with null.
        return null;
    }
}
