/*
 * Sends product-option and add-to-cart requests through SkuService and reports each outcome as an
 * EventBus post, so screens learn results by subscribing rather than from return values. Each
 * public method gets a builder from the service by a string key, fills it, builds a BLSRequest and
 * passes it to the inherited request method. The returned promise's done handler parses or records
 * the result on an event object and posts it. The four event objects are fields created once, so
 * every call of a method reuses and reposts the same instance. A failed goods query or parameter
 * load posts nothing.
 */
package com.prinotix.riso.common.viewmodel;

import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.ErrorBean;
import com.prinotix.riso.common.bean.SkuInfoBean;
import com.prinotix.riso.common.bean.SkuItemBean;
import com.prinotix.riso.common.bean.SkuParamListBean;
import com.prinotix.riso.common.event.SkuAddCartEvent;
import com.prinotix.riso.common.event.SkuEvent;
import com.prinotix.riso.common.event.SkuParamsEvent;
import com.prinotix.riso.common.event.SuperMarketAddCartEvent;
import com.prinotix.riso.common.service.SkuService;
import com.prinotix.riso.common.service.builder.AddGoodToCartBuilder;
import com.prinotix.riso.common.service.builder.SkuGoodsQueryBuilder;
import com.prinotix.riso.common.service.builder.SkuParamListBuilder;
import com.prinotix.riso.common.utils.GsonUtils;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.service.BLSRequest;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SkuVM extends BaseViewModel {

    /**
     * The bus is read from the static BaseActivity.eventBus when this VM is built, so posts reach
     * whatever subscribers registered on that shared bus.
     */
    private EventBus eventBus = BaseActivity.eventBus;
    /**
     * Each event is one instance per VM that every response mutates and reposts, so a subscriber
     * that keeps a reference sees later calls' values.
     */
    private SkuEvent skuEvent =new SkuEvent();
    private SkuAddCartEvent skuAddCartEvent=new SkuAddCartEvent();
    private SkuParamsEvent skuParamsEvent = new SkuParamsEvent();
    private SuperMarketAddCartEvent superMarketAddCartEvent =new SuperMarketAddCartEvent();
    public void querySkuGoods(String productId, ArrayList<SkuItemBean> spuParamList) {


        // The service hands out builders by string key; the cast throws ClassCastException if key
        // "10" yields any other builder type.
        SkuGoodsQueryBuilder builder = (SkuGoodsQueryBuilder)SkuService.getInstance().createBuilder("10");
        builder.setProductId(productId);
        builder.setSpuParamList(spuParamList);
        builder.setChannelCode("BL0201");
        BLSRequest req = builder.build();

        // request returns a promise: done runs on success with the response data, fail runs with
        // the error payload.
        request(SkuService.getInstance(),req)
                .done(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object data) {

                        Gson gson = new Gson();
                        // String.valueOf turns a null payload into "null", which Gson parses to
                        // null, so setSkuInfo can receive null rather than the call throwing.
                        SkuInfoBean skuInfoBean= gson.fromJson(String.valueOf(data), SkuInfoBean.class);

                        skuEvent.setSkuInfo(skuInfoBean);
                        eventBus.post(skuEvent);

                        return null;
                    }
                }).fail(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object data) {
                        return null;
                    }
                });
    }

    /**
     * All four values go into the request as given; nothing here checks quantity or the remark
     * fields.
     */
    public void addSkuToCart(String skuId,String quantity,String remarkAttributeIds,String remarkAttributeNames) {
        AddGoodToCartBuilder builder = (AddGoodToCartBuilder)SkuService.getInstance().createBuilder("11");
        builder.setSkuId(skuId);
        builder.setQuantity(quantity);
        builder.setRemarkAttributeIds(remarkAttributeIds);
        builder.setRemarkAttributeNames(remarkAttributeNames);
        BLSRequest req = builder.build();
        request(SkuService.getInstance(), req).done(new RisoPromiseResultHandler() {

            @Override
            public Object handleResult(Object data) {
                skuAddCartEvent.setSuccess(true);
                eventBus.post(skuAddCartEvent);
                return null;

            }
        }).fail(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object data) {
                skuAddCartEvent.setSuccess(false);
                // The failure payload is read as ErrorBean JSON to get a result code and message
                // for the event.
                ErrorBean errorBean = GsonUtils.gsonToBean(data.toString(), ErrorBean.class);
                // Because the event is reused, the else branch must reset the message to null;
                // without it a "1080002" failure would repost the text from an earlier failure.
                if(!"1080002".equals(errorBean.getResCode())) {
                    skuAddCartEvent.setMessage(errorBean.getMsg());
                } else {
                    skuAddCartEvent.setMessage(null);
                }
                eventBus.post(skuAddCartEvent);
                return null;
            }
        });
    }
    /**
     * tag is copied onto the event so subscribers can tell which caller's add finished. Both the
     * success and failure paths set it.
     */
    public void addSuperMarketGoodToCart(String tag, String skuId,String quantity) {
        // Uses the same builder key "11" as addSkuToCart but sets no remark fields.
        AddGoodToCartBuilder builder = (AddGoodToCartBuilder)SkuService.getInstance().createBuilder("11");
        builder.setSkuId(skuId);
        builder.setQuantity(quantity);
        BLSRequest req = builder.build();
        request(SkuService.getInstance(), req).done(new RisoPromiseResultHandler() {

            @Override
            public Object handleResult(Object data) {
                superMarketAddCartEvent.setSuccess(true);
                superMarketAddCartEvent.setTag(tag);
                eventBus.post(superMarketAddCartEvent);
                return null;

            }
        }).fail(new RisoPromiseResultHandler() {

            @Override
            public Object handleResult(Object data) {
                superMarketAddCartEvent.setSuccess(false);
                superMarketAddCartEvent.setTag(tag);
                ErrorBean errorBean = GsonUtils.gsonToBean(data.toString(), ErrorBean.class);
                // There is no else branch here, so for "1080002" the reused event keeps whatever
                // message it last carried.
                if(!"1080002".equals(errorBean.getResCode())) {
                    superMarketAddCartEvent.setMessage(errorBean.getMsg());
                }
                eventBus.post(superMarketAddCartEvent);
                return null;
            }
        });
    }
    public void loadSkuParams(String pid) {
        // Key "16" selects the parameter-list builder; the channel code matches the one
        // querySkuGoods sends.
        SkuParamListBuilder builder = (SkuParamListBuilder)SkuService.getInstance().createBuilder("16");
        builder.setChannelCode("BL0201");
        builder.setProductId(pid);
        BLSRequest req = builder.build();

        request(SkuService.getInstance(), req).done(new RisoPromiseResultHandler() {

            @Override
            public Object handleResult(Object data) {
                Gson gson = new Gson();
                SkuParamListBean skuParamListBean=gson.fromJson(String.valueOf(data.toString()),SkuParamListBean.class);
                skuParamsEvent.setSkuParams(skuParamListBean);
                eventBus.post(skuParamsEvent);
                return null;
            }
        }).fail(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object data) {

                return null;
            }
        });
    }


}
