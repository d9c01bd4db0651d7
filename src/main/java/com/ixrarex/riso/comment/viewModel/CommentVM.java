/*
 * Drives the goods comment screen: it uploads chosen photos to OSS one after another, loads an
 * existing comment's detail, and posts a new comment. Every outcome goes out through one reused
 * GoodsCommentEvent on the shared EventBus, and its tag tells which action it answers. Photo
 * uploads keep a queue in pendingPhotos: uploadPhotos fills it and starts the chain, and each
 * successful upload starts the next until the queue is empty.
 */
package com.ixrarex.riso.comment.viewModel;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ixrarex.riso.comment.event.GoodsCommentEvent;
import com.ixrarex.riso.comment.service.CommentService;
import com.ixrarex.riso.comment.service.builder.CommentDetailBuilder;
import com.ixrarex.riso.comment.service.builder.CommentGoodsPostBuilder;
import com.prinotix.riso.common.RisoConstant;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.ErrorBean;
import com.prinotix.riso.common.utils.OssUpdateUtils;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.log.Logger;
import com.bl.riso.service.BLSRequest;
import com.bl.riso.utils.ConvertUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class CommentVM extends BaseViewModel {
    /**
     * These strings tell listeners which call the shared goodsCommentEvent answers; each reply
     * sets its action just before it is posted.
     */
    public String actionPostComment = "action_post_comment";
    public String actionPostPhotos = "action_post_photos";
    public String actionCommentDetail = "action_comment_detail";
    //商品评价界面
    private GoodsCommentEvent goodsCommentEvent = new GoodsCommentEvent();
    private EventBus eventBus = BaseActivity.eventBus;

    /**
     * Queue of photos not yet started. It is null until uploadPhotos runs, and in the chain that
     * uploadPhotos starts, its head is the photo passed to uploadPhoto.
     */
    private List<String> pendingPhotos;

    // 上传一张图片，成功后继续上传队列中的下一张
    public void uploadPhoto(String data) {
        // Drops the head, which is the photo passed in, so the queue holds only photos still to
        // start; calling this before uploadPhotos throws because pendingPhotos is still null.
        pendingPhotos.remove(0);
        goodsCommentEvent.setTag(actionPostPhotos);
        // The object key is the fixed folder, the member id and a 32-character hex UUID with its
        // dashes removed, so each upload gets its own name even for the same member.
        String key = "evulate/" + RisoContext.getInstance().getMemberId() + "/" + UUID.randomUUID().toString().replace("-", "") + ".jpg";
        OssUpdateUtils utils = new OssUpdateUtils(key, data);
        utils.upload(new OssUpdateUtils.UpdateListener() {
            // Progress is ignored; only completion and failure post events.
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                goodsCommentEvent.setTag(actionPostPhotos);
                // The public URL puts appId as the bucket host on the Hangzhou OSS endpoint,
                // followed by the same key used for the upload.
                goodsCommentEvent.setData("http://" + RisoConstant.appId + ".oss-cn-hangzhou.aliyuncs.com/" + key);
                goodsCommentEvent.setSuccess(true);

                // allUploaded stays false while photos remain and becomes true only after the last
                // one; the next upload starts before this photo's event is sent.
                if (pendingPhotos != null && pendingPhotos.size() > 0) {
                    // For [a, b, c]: uploading a leaves [b, c], so a's event has allUploaded
                    // false; b leaves [c], also false; c leaves an empty queue, so only c's event
                    // has allUploaded true.
                    goodsCommentEvent.setAllUploaded(false);
                    uploadPhoto(CommentVM.this.pendingPhotos.get(0));
                } else {
                    goodsCommentEvent.setAllUploaded(true);
                }
                eventBus.post(goodsCommentEvent);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // On failure the chain stops: no further upload starts, the remaining photos stay
                // in pendingPhotos, and allUploaded keeps its last value.
                goodsCommentEvent.setTag(actionPostPhotos);
                goodsCommentEvent.setSuccess(false);
                eventBus.post(goodsCommentEvent);
            }
        });
    }

    public void loadCommentDetail(String skuId, String spuId, String tradeId) {
        // The tag is set here and again in each callback, because another call on this view model
        // may retag the shared event while this request is in flight.
        goodsCommentEvent.setTag(actionCommentDetail);

        CommentDetailBuilder builder = (CommentDetailBuilder) CommentService.getInstance().createBuilder(CommentService.detailType);
        builder.setSkuId(skuId);
        builder.setSpuId(spuId);
        builder.setTradeId(tradeId);

        BLSRequest req = builder.build();
        request(CommentService.getInstance(), req).onSuccess(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object result) {
                goodsCommentEvent.setTag(actionCommentDetail);
                goodsCommentEvent.setSuccess(true);
                goodsCommentEvent.setData(result);
                eventBus.post(goodsCommentEvent);
                return null;
            }
        }).onError(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object result) {
                // The raw failure text is logged before it is read as an ErrorBean, whose msg
                // becomes the event's message.
                Logger.error(String.valueOf(result));
                ErrorBean errorBean = ConvertUtils.jsonToBean(String.valueOf(result), ErrorBean.class);
                goodsCommentEvent.setTag(actionCommentDetail);
                goodsCommentEvent.setSuccess(false);
                goodsCommentEvent.setMessage(errorBean.getMsg());
                eventBus.post(goodsCommentEvent);
                return null;
            }
        });
    }

    public void postGoodsComment(String content, String pics, String score, String skuId, String spuId, String tradeId) {
        goodsCommentEvent.setTag(actionPostComment);

        // The goods-post builder adds the store id itself, so only the comment fields and ids are
        // passed in.
        CommentGoodsPostBuilder builder = (CommentGoodsPostBuilder) CommentService.getInstance().createBuilder(CommentService.goodsPostType);
        builder.setContent(content);
        builder.setPics(pics);
        builder.setScore(score);
        builder.setSkuId(skuId);
        builder.setSpuId(spuId);
        builder.setTradeId(tradeId);

        BLSRequest req = builder.build();
        request(CommentService.getInstance(), req).onSuccess(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object result) {
                goodsCommentEvent.setTag(actionPostComment);
                goodsCommentEvent.setSuccess(true);
                goodsCommentEvent.setData(result);
                eventBus.post(goodsCommentEvent);
                return null;
            }
        }).onError(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object result) {
                ErrorBean errorBean = ConvertUtils.jsonToBean(String.valueOf(result), ErrorBean.class);
                goodsCommentEvent.setTag(actionPostComment);
                goodsCommentEvent.setSuccess(false);
                goodsCommentEvent.setMessage(errorBean.getMsg());
                eventBus.post(goodsCommentEvent);
                return null;
            }
        });
    }

    /**
     * Copies the list, so later changes to the caller's list leave the queue alone and any earlier
     * queue is replaced. photos must hold at least one entry, since get(0) on an empty list throws
     * IndexOutOfBoundsException.
     */
    public void uploadPhotos(List<String> photos) {
        pendingPhotos = new ArrayList<>();
        pendingPhotos.addAll(photos);
        uploadPhoto(pendingPhotos.get(0));
    }
}
