/*
 * Loads data for the screen shown after a comment is posted: loadRecommend fetches recommended
 * goods and loadOrderComments fetches an order's goods. Each builds its request through
 * CommentService, runs it with the base view model's request(), and reports the outcome by posting
 * a reused event on the EventBus taken from BaseActivity. Recommendations go out on successEvent
 * with the raw result. Order goods go out on successListEvent as a typed list or an error message.
 */
package com.ixrarex.riso.comment.viewModel;

import com.ixrarex.riso.comment.bean.CommentGoods;
import com.ixrarex.riso.comment.event.CommentSuccessEvent;
import com.ixrarex.riso.comment.event.CommentSuccessListEvent;
import com.ixrarex.riso.comment.service.CommentService;
import com.ixrarex.riso.comment.service.builder.CommentOrderBuilder;
import com.ixrarex.riso.comment.service.builder.CommentRecommendBuilder;
import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.ErrorBean;
import com.prinotix.riso.common.utils.GsonUtils;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.service.BLSRequest;
import com.bl.riso.utils.ConvertUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 评价成功viewModel
 */

public class CommentSuccessVM extends BaseViewModel {
    /**
     * One instance is reused for every reply, so each post also carries any fields that earlier
     * replies left set.
     */
    private CommentSuccessEvent successEvent = new CommentSuccessEvent();

    private CommentSuccessListEvent successListEvent = new CommentSuccessListEvent();

    private EventBus eventBus = BaseActivity.eventBus;

    //加载推荐商品
    public void loadRecommend() {
        CommentRecommendBuilder builder = (CommentRecommendBuilder) CommentService.getInstance().createBuilder(CommentService.recommendType);
        BLSRequest req = builder.build();
        request(CommentService.getInstance(), req).onSuccess(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object result) {
                successEvent.setData(result);
                successEvent.setSuccess(true);
                eventBus.post(successEvent);
                return null;
            }
        }).onError(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object result) {
                // Only the flag changes here; data from an earlier success stays on the shared
                // event.
                successEvent.setSuccess(false);
                eventBus.post(successEvent);
                return null;
            }
        });
    }

    /**
     * 查询订单商品
     */
    public void loadOrderComments(String orderId) {
        CommentOrderBuilder builder = (CommentOrderBuilder) CommentService.getInstance().createBuilder(CommentService.orderType);
        builder.setTradeId(orderId);

        BLSRequest req = builder.build();
        request(CommentService.getInstance(), req).onSuccess(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object result) {
                // The raw result is read as a generic map, its omsOrderCommentList entry is
                // written back to JSON, and that JSON is mapped into CommentGoods beans. The round
                // trip is needed because Gson leaves nested values of a Map<String, Object> as
                // untyped maps and lists.
                Map<String, Object> map = new Gson().fromJson(String.valueOf(result), new TypeToken<Map<String, Object>>() {}.getType());
                List<CommentGoods> goods = GsonUtils.jsonToBeanList(new Gson().toJson(map.get("omsOrderCommentList")), CommentGoods.class);

                successListEvent.setSuccess(true);
                successListEvent.setGoods(goods);
                eventBus.post(successListEvent);
                return null;
            }
        }).onError(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object result) {
                // The failure text is read as an ErrorBean and its msg becomes the message; a
                // goods list from an earlier success stays on the event.
                ErrorBean errorBean = ConvertUtils.jsonToBean(String.valueOf(result), ErrorBean.class);
                successListEvent.setSuccess(false);
                successListEvent.setMessage(errorBean.getMsg());
                eventBus.post(successListEvent);
                return null;
            }
        });
    }
}
