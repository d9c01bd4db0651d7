/*
 * Singleton request service that maps numeric action codes to request builders and sends requests
 * through one shared base service. request first asks createParser for a parser. If it gets one,
 * it maps the base promise so that each raw result goes through parseResult; if not, it returns
 * the base promise unchanged. createBuilder picks a builder by exact string match on the action
 * code and returns null for codes it does not know.
 */
package com.ixrarex.riso.selfserviceorderfood.service;

import com.ixrarex.riso.selfserviceorderfood.service.builder.SelfGoodsDetailBuilder;
import com.ixrarex.riso.selfserviceorderfood.service.builder.SsofAddGoodsBuilder;
import com.ixrarex.riso.selfserviceorderfood.service.builder.SsofCategoryBuilder;
import com.ixrarex.riso.selfserviceorderfood.service.builder.SsofCreateBuilder;
import com.ixrarex.riso.selfserviceorderfood.service.builder.SsofDeleteGoodsBuilder;
import com.ixrarex.riso.selfserviceorderfood.service.builder.SsofFoodListByCategoryBuilder;
import com.ixrarex.riso.selfserviceorderfood.service.builder.SsofOrderCancelBuilder;
import com.ixrarex.riso.selfserviceorderfood.service.builder.SsofOrderDetailBuilder;
import com.ixrarex.riso.selfserviceorderfood.service.builder.SsofOrderPayBuilder;
import com.ixrarex.riso.selfserviceorderfood.service.builder.SsofPaymentCheckOrderBuilder;
import com.ixrarex.riso.selfserviceorderfood.service.builder.SsofSelectBuffetCartBuilder;
import com.ixrarex.riso.selfserviceorderfood.service.builder.SsofShoppingCatBufferBuilder;
import com.ixrarex.riso.selfserviceorderfood.service.builder.SsofShoppingcartToBuyBuilder;
import com.ixrarex.riso.selfserviceorderfood.service.builder.SsofVerifyGoodsBuilder;
import com.bl.riso.net.BLSServiceBaseImp;
import com.bl.riso.promise.BLPromise;
import com.bl.riso.promise.IBLPromiseResultHandler;
import com.bl.riso.service.BLSDataParser;
import com.bl.riso.service.BLSRequest;
import com.bl.riso.service.BLSRequestBuilder;
import com.bl.riso.service.IBLSService;

public class SsofService implements IBLSService {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking and returns this same
     * object on every call.
     */
    private static SsofService instance = new SsofService();
    /**
     * Every request made through this object is handed to this base service, which does the
     * sending.
     */
    private BLSServiceBaseImp baseService = new BLSServiceBaseImp();

    public static SsofService getInstance() {
        return instance;
    }

    @Override
    public BLPromise request(BLSRequest request) {
        // The parser is chosen before sending and is final so that the anonymous handler below can
        // capture it.
        final BLSDataParser parser = createParser(request);
        // The base promise is mapped only when a parser exists; the handler then receives the base
        // result and passes it with the parser to parseResult.
        if (parser != null) {
            return baseService
                    .request(request)
                    .map(new IBLPromiseResultHandler() {
                        @Override
                        public Object onResult(Object result) {
                            return parseResult(parser, result);
                        }
                    });
        }
        // With no parser, the base service's promise goes back untouched, so callers receive its
        // raw result.
        return baseService.request(request);
    }

    /**
     * Picks a builder by comparing the action code as a string, so "089" or " 89" matches nothing,
     * and each match creates a new builder. Example: "115" fails the first seven checks and yields
     * a new order-creation builder.
     */
    public BLSRequestBuilder createBuilder(String requestServerAction) {
        // Putting the literal first means a null action code fails every check and reaches the
        // null return instead of throwing.
        if ("89".equals(requestServerAction)) {
            return new SsofCategoryBuilder();// 自助点餐:获取一级或二级分类的类别
        } else if ("102".equals(requestServerAction)) {
            return new SsofAddGoodsBuilder();// 自助点餐:添加商品-购物车中
        } else if ("91".equals(requestServerAction)) {
            return new SsofShoppingCatBufferBuilder();// 自助点餐:自助点餐购物车
        } else if ("92".equals(requestServerAction)) {
            return new SsofDeleteGoodsBuilder();// 自助点餐:删除购物车商品
        } else if ("93".equals(requestServerAction)) {
            return new SsofSelectBuffetCartBuilder();// 自助点餐:查询购物车
        } else if ("114".equals(requestServerAction)) {
            return new SsofVerifyGoodsBuilder();// 自助点餐:校验商品
        } else if ("30".equals(requestServerAction)) {
            return new SsofOrderDetailBuilder();// 自助点餐:订单详情
        } else if ("115".equals(requestServerAction)) {
            return new SsofCreateBuilder();// 自助点餐:创建订单
        } else if ("31".equals(requestServerAction)) {
            return new SsofPaymentCheckOrderBuilder();// 自助点餐:检查订单是否已支付
        } else if ("28".equals(requestServerAction)) {
            return new SsofOrderCancelBuilder();// 自助点餐:取消订单
        } else if ("29".equals(requestServerAction)) {
            return new SsofOrderPayBuilder();// 自助点餐:订单支付
        } else if ("113".equals(requestServerAction)) {
            return new SsofShoppingcartToBuyBuilder();// 自助点餐:购物车结算
        } else if ("9".equals(requestServerAction)) {
            return new SelfGoodsDetailBuilder();// 自助点餐:商品详情
        } else if ("33".equals(requestServerAction)) {
            return new SsofFoodListByCategoryBuilder();// 自助点餐:按分类查询菜品列表
        }



        // Unknown or null codes get null, so callers must check the result before they use the
        // builder.
        return null;
    }

    /**
     * A null return sends request down the unmapped branch; a non-null parser here would route
     * that request's result through parseResult.
     */
    public BLSDataParser createParser(BLSRequest request) {
        return null;
    }


    /**
     * Called from the mapped handler with the parser from createParser and the raw result;
     * whatever it returns is what onResult passes on in place of that result.
     */
    public Object parseResult(BLSDataParser parser, Object data) {



        return null;
    }
}
