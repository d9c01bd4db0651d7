/*
 * Backs the order rating screen: loadOrderInfoList fetches an order's goods and postOrderComment
 * sends the three order scores. Both build their request through CommentService, run it with the
 * base view model's request(), and post one reused OrderCommentEvent on the EventBus from
 * BaseActivity. A goods list that loads goes out as a JSON array string of CommentGoods, and a
 * failure carries the service's error message.
 */
package com.ixrarex.riso.comment.viewModel;

import com.ixrarex.riso.comment.bean.CommentGoods;
import com.ixrarex.riso.comment.event.OrderCommentEvent;
import com.ixrarex.riso.comment.service.CommentService;
import com.ixrarex.riso.comment.service.builder.CommentOrderBuilder;
import com.ixrarex.riso.comment.service.builder.OrderCommentBuilder;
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
 * 订单评价viewModel
 */

public class OrderCommentVM extends BaseViewModel {
    /**
     * Both calls share orderCommentEvent; the action set just before each reply is posted tells
     * the listener which request the reply belongs to.
     */
    public String actionOrderInfoList = "action_order_info_list";
    public String actionOrderCommentPost = "action_order_comment_post";
    private OrderCommentEvent orderCommentEvent = new OrderCommentEvent();
    private EventBus eventBus = BaseActivity.eventBus;

    public void loadOrderInfoList(String orderId) {
        // Tagged before the request and again in each callback, since postOrderComment can retag
        // the shared event while this request waits.
        orderCommentEvent.setTag(actionOrderInfoList);

        CommentOrderBuilder builder = (CommentOrderBuilder) CommentService.getInstance().createBuilder(CommentService.orderType);
        builder.setTradeId(orderId);

        BLSRequest req = builder.build();
        request(CommentService.getInstance(), req).onSuccess(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object result) {
                // Same round trip as the post-comment screen uses: the map's omsOrderCommentList
                // entry is written back to JSON and mapped to CommentGoods, so its entries become
                // typed beans.
                Map<String, Object> map = new Gson().fromJson(String.valueOf(result), new TypeToken<Map<String, Object>>() {}.getType());
                List<CommentGoods> goods = GsonUtils.jsonToBeanList(new Gson().toJson(map.get("omsOrderCommentList")), CommentGoods.class);

                orderCommentEvent.setTag(actionOrderInfoList);
                orderCommentEvent.setSuccess(true);
                // The typed list is written back to a JSON string for the event's data, so
                // listeners receive text rather than the List itself.
                orderCommentEvent.setData(new Gson().toJson(goods));
                eventBus.post(orderCommentEvent);
                return null;
            }
        }).onError(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object result) {
                // The failure text is read as an ErrorBean and its msg is set as the message; data
                // from an earlier success stays on the event.
                ErrorBean errorBean = ConvertUtils.jsonToBean(String.valueOf(result), ErrorBean.class);
                orderCommentEvent.setTag(actionOrderInfoList);
                orderCommentEvent.setSuccess(false);
                orderCommentEvent.setMessage(errorBean.getMsg());
                eventBus.post(orderCommentEvent);
                return null;
            }
        });
    }

    public void postOrderComment(String packagingScore, String pickingSpeedScore, String serviceAttitudeScore, String tradeId) {
        orderCommentEvent.setTag(actionOrderCommentPost);

        // The order-comment builder takes the scores as strings and sends them unchecked, so
        // values reach the service exactly as passed here.
        OrderCommentBuilder builder = (OrderCommentBuilder) CommentService.getInstance().createBuilder(CommentService.orderCommentType);
        builder.setPackagingScore(packagingScore);
        builder.setPickingSpeedScore(pickingSpeedScore);
        builder.setServiceAttitudeScore(serviceAttitudeScore);
        builder.setTradeId(tradeId);

        BLSRequest req = builder.build();
        request(CommentService.getInstance(), req).onSuccess(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object result) {
                // Success sets only the tag and flag, with no data, so data and message keep
                // whatever an earlier reply left on the shared event.
                orderCommentEvent.setTag(actionOrderCommentPost);
                orderCommentEvent.setSuccess(true);
                eventBus.post(orderCommentEvent);
                return null;
            }
        }).onError(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object result) {
                ErrorBean errorBean = ConvertUtils.jsonToBean(String.valueOf(result), ErrorBean.class);
                orderCommentEvent.setTag(actionOrderCommentPost);
                orderCommentEvent.setSuccess(false);
                orderCommentEvent.setMessage(errorBean.getMsg());
                eventBus.post(orderCommentEvent);
                return null;
            }
        });
    }
}
