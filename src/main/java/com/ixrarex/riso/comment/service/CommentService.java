/*
 * Singleton that maps request-type codes to request builders and forwards requests to a shared
 * base service. A caller picks a code such as orderType, gets a builder from createBuilder, and
 * sends the built request through request. request adds a parsing step only when createParser
 * supplies a parser.
 */
package com.ixrarex.riso.comment.service;

import com.ixrarex.riso.comment.service.builder.CommentDetailBuilder;
import com.ixrarex.riso.comment.service.builder.CommentGoodsPostBuilder;
import com.ixrarex.riso.comment.service.builder.CommentOrderBuilder;
import com.ixrarex.riso.comment.service.builder.CommentRecommendBuilder;
import com.ixrarex.riso.comment.service.builder.OrderCommentBuilder;
import com.bl.riso.net.BLSServiceBaseImp;
import com.bl.riso.promise.BLPromise;
import com.bl.riso.promise.IBLPromiseResultHandler;
import com.bl.riso.service.BLSDataParser;
import com.bl.riso.service.BLSRequest;
import com.bl.riso.service.BLSRequestBuilder;
import com.bl.riso.service.IBLSService;

public class CommentService implements IBLSService {
    /**
     * 订单评论
     */
    public static String orderType = "47";
    /**
     * 某款商品评价列表
     */
    public static String goodsPostType = "48";
    /**
     * 推荐商品列表接口
     */
    public static String recommendType = "32";
    /**
     * 某款商品评价列表详情
     */
    public static String detailType = "51";
    /**
     * 保存订单详情评论数据
     */
    public static String orderCommentType = "57";
    /**
     * Created eagerly at class load, so getInstance needs no locking and always returns the same
     * object.
     */
    private static CommentService instance = new CommentService();
    /**
     * One base service instance is shared by every request made through the singleton.
     */
    private BLSServiceBaseImp baseService = new BLSServiceBaseImp();

    public static CommentService getInstance() {
        return instance;
    }

    @Override
    public BLPromise request(BLSRequest blsRequest) {

        final BLSDataParser parser = this.createParser(blsRequest);

        // With a parser, the raw result is mapped through parseResult; without one, the base
        // service's promise is returned unchanged.
        if (parser != null) {
            return baseService
                    .request(blsRequest)
                    .map(new IBLPromiseResultHandler() {
                        @Override
                        public Object onResult(Object result) {
                            return parseResult(parser, result);
                        }
                    });

        } else {
            return baseService.request(blsRequest);
        }
    }

    /**
     * The given type is compared with equals, so a null type throws NullPointerException. A code
     * matching none of the five constants yields null, which callers must check.
     */
    public BLSRequestBuilder createBuilder(String type) {

        if (type.equals(CommentService.orderType)) {//订单评论
            return new CommentOrderBuilder();
        } else if (type.equals(CommentService.goodsPostType)){//某款商品评价列表
            return new CommentGoodsPostBuilder();
        } else if (type.equals(CommentService.recommendType)){//推荐商品列表接口
            return new CommentRecommendBuilder();
        } else if (type.equals(CommentService.detailType)){//某款商品评价列表详情
            return new CommentDetailBuilder();
        } else if (type.equals(CommentService.orderCommentType)){//保存订单详情评论数据
            return new OrderCommentBuilder();
        }

        return null;
    }

    public Object parseResult(BLSDataParser parser, Object result) {

        return null;

    }

    public BLSDataParser createParser(BLSRequest blsRequest) {

        return null;
    }
}
