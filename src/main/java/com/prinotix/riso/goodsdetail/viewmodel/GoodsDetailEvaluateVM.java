/*
 * Requests one page of a product's comments from the goods-detail service and reports the outcome
 * on the app-wide event bus rather than returning it. The two public methods send the same request
 * and differ only in the tag stamped on the shared event, which is how a subscriber tells a first
 * load from a later page. Success posts a parsed comment-total bean, and failure posts the msg
 * text read from the error body.
 */
package com.prinotix.riso.goodsdetail.viewmodel;

import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.ErrorBean;
import com.prinotix.riso.common.utils.GsonUtils;
import com.prinotix.riso.goodsdetail.bean.GoodsDetailCommentTotalBean;
import com.prinotix.riso.goodsdetail.event.GoodsDetailEvaluateEvent;
import com.prinotix.riso.goodsdetail.service.GoodsDetailService;
import com.prinotix.riso.goodsdetail.service.builder.GoodsCommentTotalBuilder;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.log.Logger;
import com.bl.riso.service.BLSRequest;
import com.bl.riso.utils.ConvertUtils;

import org.greenrobot.eventbus.EventBus;

public class GoodsDetailEvaluateVM extends BaseViewModel {

    /**
     * Tag values a subscriber can compare against the posted event's tag.
     */
    public String actionFirstData = "action_get_first_data";
    public String actionLoadMore = "action_load_more";

    private EventBus eventBus;
    /**
     * One event object serves both methods. Each handler sets the action of its own call, success
     * and payload just before posting.
     */
    private GoodsDetailEvaluateEvent event;
    /**
     * 每页展示10条评论
     */
    private int pageSize = 10;

    /**
     * Reads BaseActivity's static bus once, so that bus must be set before this view model is
     * built.
     */
    public GoodsDetailEvaluateVM() {
        eventBus = BaseActivity.eventBus;
        event = new GoodsDetailEvaluateEvent();
    }

    /**
     * Returns at once, and the result arrives later as an event; for example, pageNo 2 is sent as
     * page number "2" with page size "10".
     */
    public void loadFirstData(String productId, int pageNo) {
        event.setTag(actionFirstData);
        GoodsCommentTotalBuilder goodsCommentTotalBuilder = (GoodsCommentTotalBuilder) GoodsDetailService.getInstance().createBuilder("50");
        goodsCommentTotalBuilder.setProductId(productId);
        goodsCommentTotalBuilder.setPageNumber(String.valueOf(pageNo));
        goodsCommentTotalBuilder.setPageSize(String.valueOf(pageSize));
        BLSRequest request = goodsCommentTotalBuilder.build();
        request(GoodsDetailService.getInstance(), request).onSuccess(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object obj) {
                // The tag is set again because another load may retag the shared event while this
                // request is in flight: if loadFirstData is followed by loadMoreData before the
                // first reply, the first page would otherwise be posted tagged action_load_more.
                event.setTag(actionFirstData);
                GoodsDetailCommentTotalBean goodsDetailCommentTotalBean = ConvertUtils.convertToBean(String.valueOf(obj), GoodsDetailCommentTotalBean.class);
                // Fields not set on a path keep their earlier values, so after a failure the event
                // still holds the last comment total.
                event.setCommentTotal(goodsDetailCommentTotalBean);
                event.setSuccess(true);
                eventBus.post(event);
                return null;
            }
        }).onError(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object obj) {
                event.setSuccess(false);
                event.setTag(actionFirstData);
                // The error body is parsed as ErrorBean and only its msg is kept.
                event.setMessage(GsonUtils.gsonToBean(obj.toString(), ErrorBean.class).getMsg());
                eventBus.post(event);
                return null;
            }
        });
    }

    /**
     * Same request and page size as loadFirstData; only the action_load_more tag differs.
     */
    public void loadMoreData(String productId, int pageNo) {
        event.setTag(actionLoadMore);
        GoodsCommentTotalBuilder goodsCommentTotalBuilder = (GoodsCommentTotalBuilder) GoodsDetailService.getInstance().createBuilder("50");
        goodsCommentTotalBuilder.setProductId(productId);
        goodsCommentTotalBuilder.setPageNumber(String.valueOf(pageNo));
        goodsCommentTotalBuilder.setPageSize(String.valueOf(pageSize));
        BLSRequest request = goodsCommentTotalBuilder.build();
        request(GoodsDetailService.getInstance(), request).onSuccess(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object obj) {
                Logger.error(String.valueOf(obj));
                event.setTag(actionLoadMore);
                GoodsDetailCommentTotalBean goodsDetailCommentTotalBean = ConvertUtils.convertToBean(String.valueOf(obj), GoodsDetailCommentTotalBean.class);
                event.setCommentTotal(goodsDetailCommentTotalBean);
                event.setSuccess(true);
                eventBus.post(event);
                return null;
            }
        }).onError(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object obj) {
                event.setSuccess(false);
                event.setTag(actionLoadMore);
                event.setMessage(GsonUtils.gsonToBean(obj.toString(), ErrorBean.class).getMsg());
                eventBus.post(event);
                return null;
            }
        });
    }
}
