/*
 * Wraps the self-service ordering cart and checkout calls and reports each outcome to the UI
 * through the shared EventBus instead of return values. Two request styles are used:
 * getPaymentCode and updateCartNum build a BLSRequest from a SsofService builder and run it as a
 * promise with then/fail handlers, while the other three post a map body to a relative path
 * through NetHelper and get onSuccess or handleEntity callbacks. Each method has its own event
 * object, created once in the constructor and reused, so subscribers get the same instance every
 * time with its success flag, message or data overwritten by the latest result.
 */
package com.ixrarex.riso.selfserviceorderfood.viewmodel;

import com.ixrarex.riso.selfserviceorderfood.bean.SsofPaymentCodeBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofShoppingcartNumBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofShoppingcartToBuyBean;
import com.prinotix.riso.common.bean.RisoBean;
import com.ixrarex.riso.selfserviceorderfood.event.SsofCateringCategoryListEvent;
import com.ixrarex.riso.selfserviceorderfood.event.SsofDeleteEvent;
import com.ixrarex.riso.selfserviceorderfood.event.SsofEmptyIdentifierEvent;
import com.ixrarex.riso.selfserviceorderfood.event.SsofFoodListEvent;
import com.ixrarex.riso.selfserviceorderfood.event.SsofPaymentCodeEvent;
import com.ixrarex.riso.selfserviceorderfood.event.SsofShoppingcartToBuyEvent;
import com.ixrarex.riso.selfserviceorderfood.event.SsofUpdateEvent;
import com.ixrarex.riso.selfserviceorderfood.service.SsofService;
import com.ixrarex.riso.selfserviceorderfood.service.builder.SsofPaymentCheckOrderBuilder;
import com.ixrarex.riso.selfserviceorderfood.service.builder.SsofShoppingCatBufferBuilder;
import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.ErrorBean;
import com.prinotix.riso.common.callback.NetCallBack;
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

/**
 * 描述：自助点餐
 */
public class SsofTypeListVM extends BaseViewModel {
    /**
     * Shared bus taken from BaseActivity, so the events posted here reach subscribers registered
     * on that same static instance.
     */
    private EventBus eventBus = BaseActivity.eventBus;


    private SsofEmptyIdentifierEvent emptyIdentifierEvent;
    private SsofDeleteEvent deleteEvent;


    private SsofUpdateEvent updateEvent;
    private SsofPaymentCodeEvent paymentCodeEvent;
    private SsofShoppingcartToBuyEvent shoppingcartToBuyEvent;

    public SsofTypeListVM() {

        SsofCateringCategoryListEvent cateringCategoryListEvent = new SsofCateringCategoryListEvent();
        emptyIdentifierEvent = new SsofEmptyIdentifierEvent();
        deleteEvent = new SsofDeleteEvent();
        updateEvent = new SsofUpdateEvent();
        paymentCodeEvent = new SsofPaymentCodeEvent();
        shoppingcartToBuyEvent = new SsofShoppingcartToBuyEvent();
        SsofFoodListEvent ssofFoodListEvent = new SsofFoodListEvent();
    }

    /**
     * 结账前确认
     */
    public void getPaymentCode(String tradeCode){
        BLSRequest request = null;
        // The builder is looked up by the code string and cast, so the service must map that code
        // to a SsofPaymentCheckOrderBuilder or the cast throws ClassCastException.
        SsofPaymentCheckOrderBuilder builder = (SsofPaymentCheckOrderBuilder) SsofService.getInstance().createBuilder("31");
        builder.setTradeCode(tradeCode);
        request = builder.build();
        request(SsofService.getInstance(), request)
                .then(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object response) {
                        paymentCodeEvent.setSuccess(true);
                        // The response is turned back into text with toString and parsed by Gson
                        // into SsofPaymentCodeBean, which becomes the event's payload.
                        SsofPaymentCodeBean codeBean = new Gson().fromJson(response.toString(), SsofPaymentCodeBean.class);
                        paymentCodeEvent.setPaymentCode(codeBean);
                        eventBus.post(paymentCodeEvent);
                        return null;
                    }
                }).fail(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object response) {
                paymentCodeEvent.setSuccess(false);
                // Failures carry an error body as JSON text; only its msg field is passed on as
                // the event message.
                ErrorBean errorBean = GsonUtils.gsonToBean(response.toString(),ErrorBean.class);
                paymentCodeEvent.setMessage(errorBean.getMsg());
                eventBus.post(paymentCodeEvent);
                return null;
            }
        });
    }

    /**
     * Adds one SKU to the buffet cart. All four values are sent as strings exactly as given, so
     * the remark ids and names reach the server as single strings rather than lists.
     */
    public void addGoodToBuffetCart(String quantity,String skuId,String remarkAttributeIds,String remarkAttributeNames) {
        Map<String, Object> body = new HashMap<>();
        body.put("quantity", quantity);
        body.put("skuId", skuId);
        body.put("remarkAttributeIds", remarkAttributeIds);
        body.put("remarkAttributeNames", remarkAttributeNames);
        NetHelper.postMap("/cart/buffet/addGoodToBuffetCartInfo.json", body, new NetCallBack<String>() {
            @Override
            public void handleEntity(ResponseEntity responseEntity) {
                // handleEntity is the failure path here: only the server message is copied onto
                // the event.
                emptyIdentifierEvent.setSuccess(false);
                emptyIdentifierEvent.setMessage(responseEntity.getMessage());
                eventBus.post(emptyIdentifierEvent);
            }

            @Override
            public void onSuccess(String data) {
                emptyIdentifierEvent.setSuccess(true);
                // On success the raw response string is handed on without parsing.
                emptyIdentifierEvent.setData(data);
                eventBus.post(emptyIdentifierEvent);
            }
        });
    }

    //    结算购物车中商品
    public void selectCartItemSupportPromotion(ArrayList<SsofShoppingcartNumBean> list) {
        Map<String, Object> body = new HashMap<String, Object>();
        // isAutoOrder is always sent as "1"; the list of cart item beans is put into the body as
        // is.
        body.put("isAutoOrder", "1");
        body.put("list", list);
        // Here the callback is typed, so onSuccess already receives a parsed
        // SsofShoppingcartToBuyBean that is stored on the event.
        NetHelper.postMap("/cart/baseinfo/selectCartItemSupportPromotionVersion_V2.json", body, new NetCallBack<SsofShoppingcartToBuyBean>() {
            @Override
            public void handleEntity(ResponseEntity responseEntity) {
                shoppingcartToBuyEvent.setSuccess(false);
                shoppingcartToBuyEvent.setMessage(responseEntity.getMessage());
                eventBus.post(shoppingcartToBuyEvent);
            }

            @Override
            public void onSuccess(SsofShoppingcartToBuyBean data) {
                shoppingcartToBuyEvent.setSuccess(true);
                shoppingcartToBuyEvent.setCartToBuy(data);
                eventBus.post(shoppingcartToBuyEvent);
            }
        });
    }

    /**
     * 描述：修改购物车商品数量
     */
    public void updateCartNum(List<? extends RisoBean> numList) {
        BLSRequest request = null;
        // Same builder lookup as getPaymentCode, but the code must map to a
        // SsofShoppingCatBufferBuilder; the quantity beans are passed through setUpdateNums
        // unchanged.
        SsofShoppingCatBufferBuilder builder = (SsofShoppingCatBufferBuilder) SsofService.getInstance().createBuilder("91");
        builder.setUpdateNums(numList);
        request = builder.build();

        request(SsofService.getInstance(), request)
                .then(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object response) {
                        // Success posts only the flag; the response body is ignored, so the event
                        // carries no new cart data.
                        updateEvent.setSuccess(true);
                        eventBus.post(updateEvent);
                        return null;
                    }
                }).fail(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object response) {
                updateEvent.setSuccess(false);
                ErrorBean errorBean = GsonUtils.gsonToBean(response.toString(),ErrorBean.class);
                updateEvent.setMessage(errorBean.getMsg());
                eventBus.post(updateEvent);
                return null;
            }
        });
    }

    /**
     * 描述：删除购物车商品
     */
    public void deleteCartItems(List<String> list) {
        Map<String, Object> body = new HashMap<String, Object>();
        // The ids go as one list under cartItemIds, with cartType fixed at "1"; an empty list is
        // sent as given.
        body.put("cartItemIds", list);
        body.put("cartType", "1");
        NetHelper.postMap("/cart/buffet/deleteCartItemByCartType.json", body, new NetCallBack<String>() {
            @Override
            public void handleEntity(ResponseEntity responseEntity) {
                deleteEvent.setSuccess(false);
                deleteEvent.setMessage(responseEntity.getMessage());
                eventBus.post(deleteEvent);
            }

            @Override
            public void onSuccess(String data) {
                deleteEvent.setSuccess(true);
                deleteEvent.setData(data);
                eventBus.post(deleteEvent);
            }
        });
    }
}
