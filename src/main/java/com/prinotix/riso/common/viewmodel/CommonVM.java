/*
 * Wraps the app's shared backend calls for carts, orders, goods details, stores, login and
 * configuration, and reports each outcome as an EventBus event rather than as a return value. Most
 * methods follow the same path. They get a typed request builder from CommonService by a string
 * key, fill in its parameters, build a BLSRequest and pass it to the inherited request method. The
 * then handler marks the event successful and usually parses the result string into a bean, and
 * the fail handler usually parses it as an ErrorBean and copies its msg. queryStoresByAddress and
 * queryCartNum instead post a map through NetHelper.
 */
package com.prinotix.riso.common.viewmodel;

import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.BatchCartItemBean;
import com.prinotix.riso.common.bean.CartEntity;
import com.prinotix.riso.common.bean.ErrorBean;
import com.prinotix.riso.common.bean.GoodsSkuDetailBean;
import com.prinotix.riso.common.bean.LoginResultBean;
import com.prinotix.riso.common.bean.OrderCreateResultBean;
import com.prinotix.riso.common.bean.OrderDetailBean;
import com.prinotix.riso.common.bean.OrderResultBean;
import com.prinotix.riso.common.bean.ProductDetaiLIstBean;
import com.prinotix.riso.common.bean.RedPacketInfoBean;
import com.prinotix.riso.common.bean.StoreBean;
import com.prinotix.riso.common.bean.StoreRangBean;
import com.prinotix.riso.common.bean.SynchronizeCartBean;
import com.prinotix.riso.common.callback.NetCallBack;
import com.prinotix.riso.common.event.BatchJoinCartEvent;
import com.prinotix.riso.common.event.CartClearAllEvent;
import com.prinotix.riso.common.event.LoadConfigEvent;
import com.prinotix.riso.common.event.LoginByTokenEvent;
import com.prinotix.riso.common.event.OrderCancelEvent;
import com.prinotix.riso.common.event.OrderDetailEvent;
import com.prinotix.riso.common.event.OrderPayEvent;
import com.prinotix.riso.common.event.OrderPayResultEvent;
import com.prinotix.riso.common.event.ProductDetailEvent;
import com.prinotix.riso.common.event.ProductDetailSaleableEvent;
import com.prinotix.riso.common.event.QueryCartNumEvent;
import com.prinotix.riso.common.event.QueryStoreByAddressEvent;
import com.prinotix.riso.common.event.RedPacketEvent;
import com.prinotix.riso.common.event.SelectAreaByStoreAddressEvent;
import com.prinotix.riso.common.event.SelfHelpCartEvent;
import com.prinotix.riso.common.event.StoreRangEvent;
import com.prinotix.riso.common.event.SynchronizeCartEvent;
import com.prinotix.riso.common.service.CommonService;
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
import com.prinotix.riso.common.service.builder.StoreRangBuilder;
import com.prinotix.riso.common.service.builder.SynchronizeCartBuilder;
import com.prinotix.riso.common.utils.GsonUtils;
import com.prinotix.riso.common.utils.NetHelper;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.network.okhttp.entity.ResponseEntity;
import com.bl.riso.service.BLSRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CommonVM extends BaseViewModel {
    /**
     * Each event below is created once per view model and reused by every call of its method. A
     * field set by one response (message, quantity, position, data) stays on the object until a
     * later response overwrites it.
     */
    private QueryCartNumEvent cartNumEvent = new QueryCartNumEvent();
    //批量加入购物车
    private BatchJoinCartEvent batchJoinCartEvent=new BatchJoinCartEvent();
    private QueryStoreByAddressEvent queryStoreEvent=new QueryStoreByAddressEvent();
    private LoadConfigEvent loadConfigEvent=new LoadConfigEvent();
    private StoreRangEvent storeRangEvent=new StoreRangEvent();
    private ProductDetailSaleableEvent productDetailSaleableEvent=new ProductDetailSaleableEvent();
    private CartClearAllEvent cartClearAllEvent = new CartClearAllEvent();
    private OrderCancelEvent orderCancelEvent = new OrderCancelEvent();
    private OrderPayResultEvent orderPayResultEvent = new OrderPayResultEvent();
    private OrderDetailEvent orderDetailEvent = new OrderDetailEvent();
    private OrderPayEvent orderPayEvent = new OrderPayEvent();
    private SynchronizeCartEvent synchronizeCartEvent = new SynchronizeCartEvent();
    /**
     * Package-private, like eventBus, because SelectAreaSuccessHandler and SelectAreaFailHandler
     * in this package set and post it through their viewModel reference.
     */
    SelectAreaByStoreAddressEvent selectAreaEvent = new SelectAreaByStoreAddressEvent();
    private LoginByTokenEvent loginByTokenEvent = new LoginByTokenEvent();
    private ProductDetailEvent productDetailEvent = new ProductDetailEvent();
    private RedPacketEvent redPacketEvent = new RedPacketEvent();
    private SelfHelpCartEvent selfHelpCartEvent = new SelfHelpCartEvent();
    /**
     * Read from the static BaseActivity.eventBus when the view model is constructed, and every
     * event here is posted on it. Subscribers must be registered with that same bus to receive
     * anything.
     */
    EventBus eventBus=BaseActivity.eventBus;

    public void loadStoreRange(){
        // createBuilder returns a builder chosen by the string key. The cast only holds if that
        // key yields a StoreRangBuilder; otherwise a ClassCastException is thrown before any
        // request is sent.
        StoreRangBuilder builder= (StoreRangBuilder) CommonService.getInstance().createBuilder("94");
        BLSRequest request= builder.build();
        // The then handler records success and the fail handler records failure. Each handler
        // returns null, so nothing is passed on from it.
        request(CommonService.getInstance(),request)
                .then(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object result) {
                        storeRangEvent.setSuccess(true);
                        // The result's string form is parsed as a StoreRangBean and attached to
                        // the event before posting.
                        StoreRangBean bean= GsonUtils.gsonToBean(result.toString(),StoreRangBean.class);
                        storeRangEvent.setStoreRange(bean);
                        eventBus.post(storeRangEvent);
                        return null;
                    }
                })
                .fail(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object result) {
                        storeRangEvent.setSuccess(false);
                        // Failure results are parsed as JSON carrying a msg field, and that text
                        // becomes the event message for subscribers. Most fail handlers below
                        // follow the same pattern.
                        ErrorBean bean=GsonUtils.gsonToBean(result.toString(), ErrorBean.class);
                        storeRangEvent.setMessage(bean.getMsg());
                        eventBus.post(storeRangEvent);
                        return null;
                    }
                });
    }


    /**
     * 批量加入购物车
     * @param itemReqs
     */
    public void batchJoinCart(String itemReqs){
        // itemReqs arrives already serialized as a string; batchJoinCartItems builds it from a
        // list with GsonUtils.gsonString.
        BatchCartBuilder builder= (BatchCartBuilder) CommonService.getInstance().createBuilder("60");
        builder.setItemReqs(itemReqs);
        BLSRequest request=builder.build();
         request(CommonService.getInstance(),request)
                .then(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object result) {
                        // Success posts only the flag. quantity keeps whatever value
                        // batchJoinCartAt last set on this shared event.
                        batchJoinCartEvent.setSuccess(true);
                        eventBus.post(batchJoinCartEvent);
                        return null;
                    }
                })
                .fail(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object result) {
                        batchJoinCartEvent.setSuccess(false);
                        ErrorBean bean= GsonUtils.gsonToBean(result.toString(),ErrorBean.class);
                        batchJoinCartEvent.setMessage(bean.getMsg());
                        eventBus.post(batchJoinCartEvent);
                        return null;
                    }
                });
    }

    /**
     * Sends the same request as batchJoinCart, but on success the event also carries the caller's
     * quantity so a subscriber can tell how many units were added. On failure, quantity keeps its
     * earlier value.
     */
    public void batchJoinCartAt(String itemReqs, final int quantity){
        BatchCartBuilder builder= (BatchCartBuilder) CommonService.getInstance().createBuilder("60");
        builder.setItemReqs(itemReqs);
        BLSRequest request=builder.build();
        request(CommonService.getInstance(),request)
                .then(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object result) {
                        batchJoinCartEvent.setSuccess(true);
                        batchJoinCartEvent.setQuantity(quantity);
                        eventBus.post(batchJoinCartEvent);
                        return null;
                    }
                })
                .fail(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object result) {
                        batchJoinCartEvent.setSuccess(false);
                        ErrorBean bean= GsonUtils.gsonToBean(result.toString(),ErrorBean.class);
                        batchJoinCartEvent.setMessage(bean.getMsg());
                        eventBus.post(batchJoinCartEvent);
                        return null;
                    }
                });
    }

    public void cancelOrder(String cancelBecause, String tradeCode) {
        // Sends the cancel reason together with the trade code. The success event carries no
        // payload, so subscribers only learn whether the cancel went through.
        CancelBuilder builder = (CancelBuilder) CommonService.getInstance().createBuilder("28");
        builder.setCancelBecause(cancelBecause);
        builder.setTradeCode(tradeCode);
        BLSRequest request = builder.build();

        request(CommonService.getInstance(), request)
                .then(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object result) {
                        orderCancelEvent.setSuccess(true);
                        eventBus.post(orderCancelEvent);
                        return null;
                    }
                })
                .fail(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object result) {
                        orderCancelEvent.setSuccess(false);
                        ErrorBean bean = GsonUtils.gsonToBean(result.toString(), ErrorBean.class);
                        orderCancelEvent.setMessage(bean.getMsg());
                        eventBus.post(orderCancelEvent);
                        return null;
                    }
                });
    }

    /**
     * Looks up by product id only, with the sku id sent as an empty string. For example,
     * loadGoodsDetail("home", "123", media) becomes requestGoodsDetail("home", "123", media, "").
     */
    public void loadGoodsDetail(final String tag, final String productId, String channelMedia) {
        requestGoodsDetail(tag, productId, channelMedia, "");
    }

    /**
     * Shared by loadGoodsDetail and loadGoodsDetailByCode. The tag is echoed on the event in every
     * outcome so several screens listening for ProductDetailEvent can tell which response belongs
     * to them.
     */
    public void requestGoodsDetail(final String tag, final String productId, final String channelMedia, final String productSkuId) {
        GoodsDetailBuilder builder = (GoodsDetailBuilder) CommonService.getInstance().createBuilder("9");
        // The channel code is the same literal for every detail request; only product id, sku id
        // and channel media vary per call.
        builder.setChannelCode("BL0201");
        builder.setProductId(productId);
        builder.setProductSkuId(productSkuId);
        builder.setChannelMedia(channelMedia);
        BLSRequest request = builder.build();
        request(CommonService.getInstance(), request)
                .then(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object result) {
                        // Gson's fromJson returns null for an empty body. The null check turns
                        // that case into a failed event with a fixed message instead of a success
                        // with no data.
                        GoodsSkuDetailBean model = new Gson().fromJson(result.toString(), GoodsSkuDetailBean.class);
                        if ( model!= null) {
                            productDetailEvent.setSuccess(true);
                           productDetailEvent.setData(model);
                        } else {
                            productDetailEvent.setSuccess(false);
                            productDetailEvent.setMessage("获取详情数据失败");
                        }
                        // Set after the branch so that both the parsed case and the empty-body
                        // case carry the caller's tag.
                        productDetailEvent.setTag(tag);
                        eventBus.post(productDetailEvent);
                        return null;
                    }
                })
                .fail(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object result) {
                        productDetailEvent.setSuccess(false);
                        productDetailEvent.setTag(tag);
                        ErrorBean bean = GsonUtils.gsonToBean(result.toString(), ErrorBean.class);
                        productDetailEvent.setMessage(bean.getMsg());
                        eventBus.post(productDetailEvent);
                        return null;
                    }
                });
    }

    /**
     * Serializes the list to a JSON string and hands it to batchJoinCart. An empty list still
     * sends a request.
     */
    public void batchJoinCartItems(List<BatchCartItemBean> list){
        batchJoinCart(GsonUtils.gsonString(list));
    }

    /**
     * Same as batchJoinCartItems, but the quantity is passed through to the success event.
     */
    public void batchJoinCartItemsAt(List<BatchCartItemBean> list,int quantity){
        batchJoinCartAt(GsonUtils.gsonString(list),quantity);
    }
    /**
     * 加载配置信息
     */
    public void loadConfig() {
        // The config request takes no parameters from the caller; the builder alone produces it.
        BLSRequest request = ((LoadConfigBuilder) CommonService.getInstance().createBuilder("62")).build();
        request(CommonService.getInstance(), request)
                .then(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object result) {
                        loadConfigEvent.setSuccess(true);
                        // The raw response is stored in RisoContext before the event is posted, so
                        // a subscriber can already read the new boot config. The event itself
                        // carries only the flag.
                        RisoContext.getInstance().saveBootConfig(result.toString());
                        eventBus.post(loadConfigEvent);
                        return null;
                    }
                })
                .fail(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object result) {
                        loadConfigEvent.setSuccess(false);
                        ErrorBean bean = GsonUtils.gsonToBean(result.toString(), ErrorBean.class);
                        loadConfigEvent.setMessage(bean.getMsg());
                        eventBus.post(loadConfigEvent);
                        return null;
                    }
                });
    }

    public void clearCart(String cartType) {
        // cartType is passed to the builder to choose which cart is cleared; success posts only
        // the flag.
        CartClearAllBuilder builder = (CartClearAllBuilder) CommonService.getInstance().createBuilder("101");
        builder.setCartType(cartType);
        BLSRequest request = builder.build();
        request(CommonService.getInstance(), request)
                .then(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object result) {
                        cartClearAllEvent.setSuccess(true);
                        eventBus.post(cartClearAllEvent);
                        return null;
                    }
                })
                .fail(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object result) {
                        cartClearAllEvent.setSuccess(false);
                        ErrorBean bean = GsonUtils.gsonToBean(result.toString(), ErrorBean.class);
                        cartClearAllEvent.setMessage(bean.getMsg());
                        eventBus.post(cartClearAllEvent);
                        return null;
                    }
                });
    }

    /**
     * position is the caller's index, returned on the success event so the subscriber can match
     * the parsed ProductDetaiLIstBean to the row that asked. The failure path does not set
     * position, so it keeps the value from the previous success.
     */
    public void loadProductSaleable(String tradeCode ,final int position) {
        ProductDetailSaleableBuilder builder = (ProductDetailSaleableBuilder) CommonService.getInstance().createBuilder("95");
        builder.setTradeCode(tradeCode);
        BLSRequest request = builder.build();

        request(CommonService.getInstance(), request)
                .then(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object result) {
                        productDetailSaleableEvent.setSuccess(true);
                        ProductDetaiLIstBean bean=GsonUtils.gsonToBean(result.toString(),ProductDetaiLIstBean.class);
                        productDetailSaleableEvent.setProduct(bean);
                        productDetailSaleableEvent.setPosition(position);
                        eventBus.post(productDetailSaleableEvent);
                        return null;
                    }
                })
                .fail(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object result) {
                        productDetailSaleableEvent.setSuccess(false);
                        ErrorBean bean = GsonUtils.gsonToBean(result.toString(), ErrorBean.class);
                        productDetailSaleableEvent.setMessage(bean.getMsg());
                        eventBus.post(productDetailSaleableEvent);
                        return null;
                    }
                });
    }

    /**
     * Looks up by sku id alone, with product id and channel media sent as empty strings.
     */
    public void loadGoodsDetailByCode(String tag, String productSkuId) {
        requestGoodsDetail(tag, "", "", productSkuId);
    }

    /**
     * Sends the address and coordinates as a plain map through NetHelper instead of a builder
     * request. The map keys memberAddress, memberLat and memberLng are the parameter names the
     * endpoint receives.
     */
    public void queryStoresByAddress(String memberAddress, String latitude, String longitude) {
        Map<String, Object> params = new HashMap<>();
        params.put("memberAddress", memberAddress);
        params.put("memberLat", latitude);
        params.put("memberLng", longitude);
        NetHelper.postMap("/store/selectMdmStoreListInfo_v1.json", params, new NetCallBack<ArrayList<StoreBean>>() {
            @Override
            public void handleEntity(ResponseEntity entity) {
                queryStoreEvent.setSuccess(false);
                queryStoreEvent.setMessage(entity.getMessage());
                eventBus.post(queryStoreEvent);
            }

            @Override
            public void onSuccess(ArrayList<StoreBean> stores) {
                // Only the first store is used: it is saved to RisoContext as JSON and attached to
                // the event. A null or empty list posts a failure without setting a message, so
                // any message from an earlier failure remains on the event.
                if (stores != null && stores.size() > 0) {
                    queryStoreEvent.setSuccess(true);
                    RisoContext.getInstance().saveStoreInfo(GsonUtils.gsonString(stores.get(0)));
                    queryStoreEvent.setStore(stores.get(0));
                } else {
                    queryStoreEvent.setSuccess(false);
                }
                eventBus.post(queryStoreEvent);
            }
        });
    }

    /**
     * Requests the per-type cart counts with an empty parameter map. The answer is split into two
     * events: the entry with cartType 0 goes out as QueryCartNumEvent, and all other entries go
     * out as SelfHelpCartEvent.
     */
    public void queryCartNum() {
        Map<String, Object> params = new HashMap<>();
        NetHelper.postMap("/cart/baseinfo/selectCartTypeCountNum.json", params, new NetCallBack<ArrayList<CartEntity>>() {

            @Override
            public void onSuccess(ArrayList<CartEntity> cartEntities) {
                // Finds the first entry with cartType 0. For a response of types [1, 0, 2], the
                // type 0 entry is posted and removed, and [1, 2] follows in the second event. If
                // no entry has type 0, only the second event is posted, carrying the whole list.
                for (CartEntity entity : cartEntities) {
                    if (entity.getCartType() == 0) {
                        cartNumEvent.setSuccess(true);
                        cartNumEvent.setCart(entity);
                        eventBus.post(cartNumEvent);
                        // Removing from the list being iterated works only because break leaves
                        // the loop at once. Continuing the for-each after remove would throw
                        // ConcurrentModificationException.
                        cartEntities.remove(entity);
                        break;
                    }
                }
                // The list is attached as is, after the removal above, not as a copy.
                selfHelpCartEvent.setCartItems(cartEntities);
                eventBus.post(selfHelpCartEvent);
            }

            @Override
            public void handleEntity(ResponseEntity entity) {

            }
        });
    }



    /**
     * Sends the member token to the login endpoint and, on success, replaces the stored login
     * state.
     */
    public void loginByToken(String memberToken) {
        LoginByTokenBuilder builder = (LoginByTokenBuilder) CommonService.getInstance().createBuilder("109");
        builder.setMemberToken(memberToken);
        BLSRequest request = builder.build();
        request(CommonService.getInstance(), request)
                .then(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object result) {
                        loginByTokenEvent.setSuccess(true);
                        // The member_token from the response replaces the stored token, and the
                        // full response JSON is saved as login info. Both happen before the post
                        // so subscribers can read them from RisoContext.
                        LoginResultBean bean = new Gson().fromJson(result.toString(), LoginResultBean.class);
                        RisoContext.getInstance().saveMemberToken(bean.getMember_token());
                        RisoContext.getInstance().saveLoginInfo(result.toString());
                        eventBus.post(loginByTokenEvent);

                        return null;
                    }
                })
                .fail(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object result) {
                        loginByTokenEvent.setSuccess(false);
                        ErrorBean bean = GsonUtils.gsonToBean(result.toString(), ErrorBean.class);
                        loginByTokenEvent.setMessage(bean.getMsg());
                        eventBus.post(loginByTokenEvent);
                        return null;
                    }
                });
    }

    /**
     * Sends the trade code and parent trade number. The success response is parsed as an
     * OrderCreateResultBean and attached as the event data.
     */
    public void payOrder(String tradeCode, String tradeParentNo) {
        OrderPayBuilder builder = (OrderPayBuilder) CommonService.getInstance().createBuilder("29");
        builder.setTradeCode(tradeCode);
        builder.setTradeParentNo(tradeParentNo);
        BLSRequest request = builder.build();

        request(CommonService.getInstance(), request)
                .then(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object result) {
                        orderPayEvent.setSuccess(true);
                        OrderCreateResultBean bean=new Gson().fromJson(result.toString(),OrderCreateResultBean.class);
                        orderPayEvent.setData(bean);
                        eventBus.post(orderPayEvent);
                        return null;
                    }
                })
                .fail(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object result) {
                        orderPayEvent.setSuccess(false);
                        ErrorBean bean = GsonUtils.gsonToBean(result.toString(), ErrorBean.class);
                        orderPayEvent.setMessage(bean.getMsg());
                        eventBus.post(orderPayEvent);
                        return null;
                    }
                });
    }

    /**
     * Takes no parameters from the caller; on success the parsed SynchronizeCartBean is attached
     * to the event.
     */
    public void synchronizeCart() {
        SynchronizeCartBuilder builder = (SynchronizeCartBuilder) CommonService.getInstance().createBuilder("96");
        BLSRequest request = builder.build();

        request(CommonService.getInstance(), request)
                .then(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object result) {
                        synchronizeCartEvent.setSuccess(true);
                        synchronizeCartEvent.setData(GsonUtils.gsonToBean(result.toString(),SynchronizeCartBean.class));
                        eventBus.post(synchronizeCartEvent);
                        return null;
                    }
                })
                .fail(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object result) {
                        // Unlike most failure handlers here, the error body is not parsed, so the
                        // event's message is whatever it held before.
                        synchronizeCartEvent.setSuccess(false);
                        eventBus.post(synchronizeCartEvent);
                        return null;
                    }
                });
    }

    /**
     * Fetches one order by trade code and attaches it to the event as an OrderDetailBean.
     */
    public void queryOrderDetail(String tradeCode) {
        OrderDetailBuilder builder = (OrderDetailBuilder) CommonService.getInstance().createBuilder("30");
        builder.setTradeCode(tradeCode);
        BLSRequest request = builder.build();

        request(CommonService.getInstance(), request)
                .then(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object result) {
                        orderDetailEvent.setSuccess(true);
                        OrderDetailBean bean = GsonUtils.gsonToBean(result.toString(), OrderDetailBean.class);
                        orderDetailEvent.setData(bean);
                        eventBus.post(orderDetailEvent);
                        return null;
                    }
                })
                .fail(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object result) {
                        orderDetailEvent.setSuccess(false);
                        ErrorBean bean = GsonUtils.gsonToBean(result.toString(), ErrorBean.class);
                        orderDetailEvent.setMessage(bean.getMsg());
                        eventBus.post(orderDetailEvent);
                        return null;
                    }
                });
    }

    /**
     * Delegates to queryRedPacket, using from as the event tag.
     */
    public void loadRedPacket(String from, String orderNo) {
        queryRedPacket(from, orderNo);
    }

    /**
     * The tag is set first in both handlers so subscribers can route the RedPacketEvent to the
     * screen that asked for that order number.
     */
    public void queryRedPacket(final String tag, String orderNo) {
        RedPacketBuilder builder = (RedPacketBuilder) CommonService.getInstance().createBuilder("124");
        builder.setOrderNo(orderNo);
        BLSRequest request = builder.build();
        request(CommonService.getInstance(), request)
                .then(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object result) {
                        redPacketEvent.setTag(tag);
                        redPacketEvent.setSuccess(true);
                        RedPacketInfoBean bean = GsonUtils.gsonToBean(result.toString(), RedPacketInfoBean.class);
                        redPacketEvent.setData(bean);
                        eventBus.post(redPacketEvent);
                        return null;
                    }
                })
                .fail(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object result) {
                        redPacketEvent.setTag(tag);
                        redPacketEvent.setSuccess(false);
                        ErrorBean bean = GsonUtils.gsonToBean(result.toString(), ErrorBean.class);
                        redPacketEvent.setMessage(bean.getMsg());
                        eventBus.post(redPacketEvent);
                        return null;
                    }
                });
    }



    /**
     * Fetches the result for a trade code and posts it as OrderPayResultEvent, a different event
     * from the OrderPayEvent used by payOrder.
     */
    public void queryOrderResult(String tradeCode) {
        OrderResultBuilder builder = (OrderResultBuilder) CommonService.getInstance().createBuilder("31");
        builder.setTradeCode(tradeCode);
        BLSRequest request = builder.build();

        request(CommonService.getInstance(), request)
                .then(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object result) {
                        // Parsing comes before the success flag here, so if the parser throws, the
                        // flag and the post below are not reached.
                        OrderResultBean bean = GsonUtils.gsonToBean(result.toString(), OrderResultBean.class);
                        orderPayResultEvent.setSuccess(true);
                        orderPayResultEvent.setData(bean);
                        eventBus.post(orderPayResultEvent);
                        return null;
                    }
                })
                .fail(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object result) {
                        orderPayResultEvent.setSuccess(false);
                        ErrorBean bean = GsonUtils.gsonToBean(result.toString(), ErrorBean.class);
                        orderPayResultEvent.setMessage(bean.getMsg());
                        eventBus.post(orderPayResultEvent);
                        return null;
                    }
                });
    }

}
