/*
 * View model for the cart page. It loads recommendations, loads the cart items with promotion data
 * for a given location, and checks which items support promotions before checkout. Each call goes
 * through NetHelper.postMap and reports back by posting its own reused event object on the
 * EventBus shared through BaseActivity. totalPrice and toPayText are observable display strings
 * for data binding, starting at "0" and a fixed checkout label.
 */
package com.ixrarex.riso.shoppingcart.viewmodel;

import androidx.databinding.ObservableField;

import com.ixrarex.riso.shoppingcart.bean.ShoppingcartNumBean;
import com.ixrarex.riso.shoppingcart.bean.ShoppingcartRecommendBean;
import com.ixrarex.riso.shoppingcart.bean.ShoppingcartResultBeanV2;
import com.ixrarex.riso.shoppingcart.bean.ShoppingcartToBuyBean;
import com.ixrarex.riso.shoppingcart.event.ShoppingcartEventV2;
import com.ixrarex.riso.shoppingcart.event.ShoppingcartRecommendEvent;
import com.ixrarex.riso.shoppingcart.event.ShoppingcartToBuyEvent;
import com.prinotix.riso.common.callback.NetCallBack;
import com.prinotix.riso.common.utils.NetHelper;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.network.okhttp.entity.ResponseEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShoppingcartVM extends BaseViewModel {
    /**
     * The bus is read from BaseActivity's static field when this view model is constructed.
     */
    private EventBus eventBus = BaseActivity.eventBus;
    /**
     * Each operation reuses one event instance for all its responses, so every post delivers the
     * same object with its fields overwritten.
     */
    private ShoppingcartEventV2 eventV2 = new ShoppingcartEventV2();
    private ShoppingcartToBuyEvent toBuyEvent = new ShoppingcartToBuyEvent();
    private ShoppingcartRecommendEvent recommendEvent = new ShoppingcartRecommendEvent();

    /**
     * 合计金额
     */
    public ObservableField<String> totalPrice = new ObservableField<String>("0");

    /**
     * 结算
     */
    public ObservableField<String> toPayText = new ObservableField<String>("去结算");


    /**
     * 加载购物车推荐商品列表
     */
    public void loadRecommend() {
        // Both parameters are fixed, so every call sends the same request body.
        Map<String, Object> map = new HashMap<>();
        map.put("advPositionType", "BL2206");
        map.put("type", "app");

        NetHelper.postMap("/cart/baseinfo/selectCartRecommendProductAndBanner.json", map, new NetCallBack<ShoppingcartRecommendBean>() {
            // A failure posts nothing, so recommendEvent subscribers are notified only on success.
            @Override
            public void handleEntity(ResponseEntity entity) {

            }

            @Override
            public void onSuccess(ShoppingcartRecommendBean bean) {
                recommendEvent.setData(bean);
                eventBus.post(recommendEvent);
            }
        });

    }

    /**
     * The address and coordinates are sent as strings without any validation.
     */
    public void loadCartForPromotion(String address,String latitude,String longitude) {

        Map<String, Object> map = new HashMap<>();

        map.put("address", address);
        map.put("latitude", latitude);
        map.put("longitude", longitude);

        NetHelper.postMap("/cart/baseinfo/selectCartItemListForPromotion_v2.json", map, new NetCallBack<ShoppingcartResultBeanV2>() {
            // A failure sets the flag to false but keeps any data stored on eventV2 by an earlier
            // success.
            @Override
            public void handleEntity(ResponseEntity entity) {
                eventV2.setSuccess(false);
                eventBus.post(eventV2);
            }

            @Override
            public void onSuccess(ShoppingcartResultBeanV2 shoppingcartResultBeanV2) {
                eventV2.setSuccess(true);
                eventV2.setData(shoppingcartResultBeanV2);

                eventBus.post(eventV2);
            }
        });

    }

    /**
     * The list is sent under the key "list", and the ShoppingcartToBuyBean response reaches
     * subscribers through toBuyEvent.
     */
    public void loadPromotionSupport(ArrayList<ShoppingcartNumBean> updateCartList) {
        Map<String, Object> map = new HashMap<>();

        map.put("list", updateCartList);

        NetHelper.postMap("/cart/baseinfo/selectCartItemSupportPromotionVersion_V2.json", map, new NetCallBack<ShoppingcartToBuyBean>() {
            // The only failure path in this class that copies the error code as well as the
            // message, so toBuyEvent subscribers can branch on the code.
            @Override
            public void handleEntity(ResponseEntity entity) {
                toBuyEvent.setSuccess(false);
                toBuyEvent.setErrorCode(entity.getErrorCode());
                toBuyEvent.setErrorMessage(entity.getErrorMessage());
                eventBus.post(toBuyEvent);
            }

            @Override
            public void onSuccess(ShoppingcartToBuyBean bean) {
                toBuyEvent.setSuccess(true);
                toBuyEvent.setData(bean);
                eventBus.post(toBuyEvent);
            }
        });
    }
}
