/*
 * Backs the product detail page: it loads the detail record, a comment preview, the hyaline data
 * and a stock check, and holds the observable fields the page binds to. Each load builds a
 * request, either through the goods-detail service's builders or, for the detail record, as a
 * plain map post to a fixed path. It reports the outcome by posting one of four long-lived event
 * objects on the app-wide bus, one per kind of result. No method returns data, so callers
 * subscribe to the event class they need. Fields not set on a given path keep their values from
 * earlier posts of that event.
 */
package com.prinotix.riso.goodsdetail.viewmodel;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.ErrorBean;
import com.prinotix.riso.common.bean.GoodsNumBean;
import com.prinotix.riso.common.callback.NetCallBack;
import com.prinotix.riso.common.utils.GsonUtils;
import com.prinotix.riso.common.utils.NetHelper;
import com.prinotix.riso.goodsdetail.bean.GoodsDetailBean;
import com.prinotix.riso.goodsdetail.bean.GoodsDetailComment;
import com.prinotix.riso.goodsdetail.bean.GoodsHyalineBean;
import com.prinotix.riso.goodsdetail.bean.GoodsToBuyBean;
import com.prinotix.riso.goodsdetail.event.GoodsDetailCommentEvent;
import com.prinotix.riso.goodsdetail.event.GoodsDetailEvent;
import com.prinotix.riso.goodsdetail.event.GoodsHyalineEvent;
import com.prinotix.riso.goodsdetail.event.GoodsVerifyStockEvent;
import com.prinotix.riso.goodsdetail.service.GoodsDetailService;
import com.prinotix.riso.goodsdetail.service.builder.GoodsCommentBuilder;
import com.prinotix.riso.goodsdetail.service.builder.GoodsHyalineBuilder;
import com.prinotix.riso.goodsdetail.service.builder.GoodsVerifyStockBuilder;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.network.okhttp.entity.ResponseEntity;
import com.bl.riso.service.BLSRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品详情页ViewModel
 */
public class GoodsDetailVM extends BaseViewModel {
    /**
     * Shared instance handed out by getInstance; the public constructor can still make separate
     * instances, each with its own bus reference and event objects.
     */
    private static GoodsDetailVM instance;

    private EventBus eventBus;
    private GoodsDetailEvent detailEvent;
    private GoodsDetailCommentEvent commentEvent;
    private GoodsHyalineEvent hyalineEvent;
    private GoodsVerifyStockEvent verifyStockEvent;


    public ObservableInt goodsCount = new ObservableInt(1);

    public ObservableField<String> goodsName = new ObservableField<>("");

    public ObservableField<String> salePrice = new ObservableField<>("0.0");
    public ObservableField<String> marketPrice = new ObservableField<>("0.0");

    public ObservableField<String> brand = new ObservableField<>("");

    public ObservableField<String> spec = new ObservableField<>("");

    public ObservableField<String> packaging = new ObservableField<>("");

    public ObservableField<String> origin = new ObservableField<>("");

    public ObservableField<String> stock = new ObservableField<>("");

    public ObservableField<String> goodsId = new ObservableField<>("");

    /**
     * Fields shown by the detail rows; quantity holds the page mode (1 food, 2 standard).
     */
    public ObservableInt quantity = new ObservableInt(0);
    public ObservableField<String> stockText = new ObservableField<>("");
    public ObservableField<String> price = new ObservableField<>("");
    public ObservableField<String> originalPrice = new ObservableField<>("");
    public ObservableField<String> brandName = new ObservableField<>("");
    public ObservableField<String> titleText = new ObservableField<>("");
    public ObservableField<String> imageUrl = new ObservableField<>("");
    public ObservableField<String> subtitle = new ObservableField<>("");
    public ObservableField<String> shareUrl = new ObservableField<>("");
    public ObservableField<String> tagText = new ObservableField<>("");

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static GoodsDetailVM getInstance() {
        return instance == null ? instance = new GoodsDetailVM() : instance;
    }

    /**
     * Reads the bus from BaseActivity at construction time; the four event objects made here are
     * the ones every later post reuses.
     */
    public GoodsDetailVM() {
        eventBus = BaseActivity.eventBus;
        detailEvent = new GoodsDetailEvent();
        commentEvent = new GoodsDetailCommentEvent();
        hyalineEvent = new GoodsHyalineEvent();
        verifyStockEvent = new GoodsVerifyStockEvent();
    }

    /**
     * Sends only the product id, with no page number or page size, unlike the paged comment load
     * in GoodsDetailEvaluateVM.
     */
    public void loadComments(String productId) {
        GoodsCommentBuilder goodsCommentBuilder = (GoodsCommentBuilder) GoodsDetailService.getInstance().createBuilder("49");
        goodsCommentBuilder.setProductId(productId);
        BLSRequest request = goodsCommentBuilder.build();
        request(GoodsDetailService.getInstance(), request).onSuccess(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object obj) {
                // The reply is read as a generic map first because the comments sit under the
                // commentDefaultList key. That entry is turned back into JSON and parsed again, so
                // Gson's untyped maps become GoodsDetailComment beans; all other keys in the reply
                // are ignored.
                Map<String, Object> map = new Gson().fromJson(String.valueOf(obj), new TypeToken<Map<String, Object>>() {
                }.getType());
                List<GoodsDetailComment> jsonToBeanList = GsonUtils.jsonToBeanList(new Gson().toJson(map.get("commentDefaultList")), GoodsDetailComment.class);
                commentEvent.setSuccess(true);
                commentEvent.setComments(jsonToBeanList);
                eventBus.post(commentEvent);
                return null;
            }
        }).onError(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object obj) {
                // Failure posts only the flag; the event still holds the comment list from the
                // last success, if there was one.
                commentEvent.setSuccess(false);
                eventBus.post(commentEvent);
                return null;
            }
        });
    }

    /**
     * 获取商品详情
     */
    public void loadDetail(String productId, String channelMedia) {
        // The detail call uses no service builder: these three fields are posted as a map to a
        // fixed path through NetHelper, with a NetCallBack typed to GoodsDetailBean, which
        // onSuccess receives.
        Map<String, Object> map = new HashMap<>();
        map.put("channelCode", "BL0201");
        map.put("productId", productId);
        map.put("channelMedia", channelMedia);
        NetHelper.postMap("/product/v1/detail.json", map, new NetCallBack<GoodsDetailBean>() {
            @Override
            public void handleEntity(ResponseEntity entity) {
                // Posts a failure carrying the response entity's message.
                detailEvent.setSuccess(false);
                detailEvent.setMessage(entity.getMessage());
                eventBus.post(detailEvent);
            }

            @Override
            public void onSuccess(GoodsDetailBean goodsDetailBean1) {

                // The parsed bean is posted as is for the subscriber to read.
                detailEvent.setSuccess(true);
                detailEvent.setGoodsDetail(goodsDetailBean1);
                eventBus.post(detailEvent);

            }
        });
    }

    /**
     * 验证库存
     */
    public void verifyStock(List<GoodsNumBean> arrayList) {
        // Sends order type "1" together with the given GoodsNumBean list; a successful reply is
        // parsed into GoodsToBuyBean.
        GoodsVerifyStockBuilder goodsVerifyStockBuilder = (GoodsVerifyStockBuilder) GoodsDetailService.getInstance().createBuilder("24");
        goodsVerifyStockBuilder.setOrderType("1");
        goodsVerifyStockBuilder.setGoodsNumList(arrayList);
        BLSRequest request = goodsVerifyStockBuilder.build();
        request(GoodsDetailService.getInstance(), request).onSuccess(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object obj) {
                verifyStockEvent.setSuccess(true);
                // Parsed with GsonUtils, while loadHyaline parses with a new Gson; both read the
                // reply's text form.
                GoodsToBuyBean goodsToBuyBean = GsonUtils.gsonToBean(obj.toString(), GoodsToBuyBean.class);
                verifyStockEvent.setData(goodsToBuyBean);
                eventBus.post(verifyStockEvent);
                return null;
            }
        }).onError(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object obj) {
                verifyStockEvent.setSuccess(false);
                // verifyStock and loadHyaline both take the error text from the msg field of an
                // ErrorBean parsed from the error body.
                verifyStockEvent.setMessage(GsonUtils.gsonToBean(obj.toString(), ErrorBean.class).getMsg());
                eventBus.post(verifyStockEvent);
                return null;
            }
        });
    }


    /**
     * hyalineType is sent as the channel media value, the same field loadDetail fills from its
     * channelMedia argument.
     */
    public void loadHyaline(String productId, String hyalineType) {
        GoodsHyalineBuilder goodsHyalineBuilder = (GoodsHyalineBuilder) GoodsDetailService.getInstance().createBuilder("80");
        goodsHyalineBuilder.setProductId(productId);
        goodsHyalineBuilder.setChannelMedia(hyalineType);
        BLSRequest request = goodsHyalineBuilder.build();
        request(GoodsDetailService.getInstance(), request).onSuccess(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object obj) {
                hyalineEvent.setSuccess(true);
                GoodsHyalineBean goodsHyalineBean = new Gson().fromJson(obj.toString(), GoodsHyalineBean.class);
                hyalineEvent.setHyaline(goodsHyalineBean);
                eventBus.post(hyalineEvent);
                return null;
            }
        }).onError(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object obj) {
                // A failure keeps the last hyaline bean on the event and replaces only the flag
                // and the message.
                hyalineEvent.setSuccess(false);
                hyalineEvent.setMessage(GsonUtils.gsonToBean(obj.toString(), ErrorBean.class).getMsg());
                eventBus.post(hyalineEvent);
                return null;
            }
        });
    }
}
