/*
 * View model for one cart item. Its observable fields hold the item's display state for data
 * binding. Its two methods send a cart change to the server, always with cartType "0". Each
 * reports the outcome on the EventBus shared through BaseActivity by setting the success flag,
 * plus the server message on failure, on one reused event object and posting that same instance.
 */
package com.ixrarex.riso.shoppingcart.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ixrarex.riso.shoppingcart.bean.CartItemReqBean;
import com.ixrarex.riso.shoppingcart.event.ShoppingcartDeleteEvent;
import com.ixrarex.riso.shoppingcart.event.ShoppingcartTotalPriceEvent;
import com.ixrarex.riso.shoppingcart.event.ShoppingcartTotalPriceEventV2;
import com.ixrarex.riso.shoppingcart.event.ShoppingcartUpdateNumEvent;
import com.prinotix.riso.common.callback.NetCallBack;
import com.prinotix.riso.common.utils.NetHelper;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.network.okhttp.entity.ResponseEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShoppingcartItemVM extends BaseViewModel {
    /**
     * The bus is read from BaseActivity's static field when this view model is constructed.
     */
    private EventBus eventBus = BaseActivity.eventBus;
    private ShoppingcartTotalPriceEvent totalPriceEvent = new ShoppingcartTotalPriceEvent();
    private ShoppingcartTotalPriceEventV2 totalPriceEventV2 = new ShoppingcartTotalPriceEventV2();
    /**
     * Reused for every delete response: each callback overwrites the flag before posting this same
     * instance, and a success does not clear a message left by an earlier failure.
     */
    private ShoppingcartDeleteEvent deleteEvent = new ShoppingcartDeleteEvent();
    private ShoppingcartUpdateNumEvent updateNumEvent = new ShoppingcartUpdateNumEvent();

    public ObservableField<String> unitPrice = new ObservableField<String>("");

    public ObservableField<String> productNum = new ObservableField<String>("");

    public ObservableField<String> unitText = new ObservableField<String>("");

    public ObservableField<String> productName = new ObservableField<String>("");

    /**
     * Unlike the other fields, failureCause starts with no value rather than an empty string.
     */
    public ObservableField<String> failureCause = new ObservableField<String>();

    /**
     * Starts with a fixed status text instead of an empty string.
     */
    public ObservableField<String> deliveryStatus = new ObservableField<String>("不在配送范围");

    public ObservableBoolean isInvalid = new ObservableBoolean(false);

    public ObservableBoolean isSelected = new ObservableBoolean(false);

    public ObservableBoolean isDiscount = new ObservableBoolean(false);

    public ObservableBoolean isPresend = new ObservableBoolean(false);

    /**
     * 更新购物车商品
     *
     * @param quantity
     * @param cartItemId
     * @param isSelected
     */
    public void updateCartNumber(String quantity, String cartItemId, String isSelected) {
        // The request carries this single item as a one-element list under cartItemReqList;
        // quantity, cartItemId and isSelected are passed on as strings without checks.
        List<CartItemReqBean> dataList = new ArrayList<>();
        CartItemReqBean reqBean = new CartItemReqBean();
        reqBean.setIsSelect(isSelected);
        reqBean.setQuantity(quantity);
        reqBean.setCartItemId(cartItemId);
        dataList.add(reqBean);

        // 请求参数
        Map<String, Object> map = new HashMap<>();
        map.put("cartType", "0");
        map.put("cartItemReqList", dataList);

        // handleEntity is the failure path: it marks updateNumEvent as failed and copies the
        // entity's error message. onSuccess marks it as successful. Both post the event, so
        // subscribers learn the outcome either way.
        NetHelper.postMap("/cart/buffet/updateCartItemByCartType.json", map, new NetCallBack<String>() {
            @Override
            public void handleEntity(ResponseEntity entity) {
                updateNumEvent.setSuccess(false);
                updateNumEvent.setErrorMessage(entity.getErrorMessage());
                eventBus.post(updateNumEvent);
            }

            @Override
            public void onSuccess(String resultBean) {
                updateNumEvent.setSuccess(true);
                eventBus.post(updateNumEvent);
            }
        });
    }

    /**
     * All ids go in a single request, and the list is put into the body exactly as given.
     */
    public void deleteCartItems(List<String> cartItemIds) {

        // 请求参数
        Map<String, Object> map = new HashMap<>();
        map.put("cartType", "0");
        map.put("cartItemIds", cartItemIds);

        // Same reporting pattern as updateCartNumber, but through deleteEvent: failure copies the
        // error message, and both paths post the event.
        NetHelper.postMap("/cart/buffet/deleteCartItemByCartType.json", map, new NetCallBack<String>() {
            @Override
            public void handleEntity(ResponseEntity entity) {
                deleteEvent.setSuccess(false);
                deleteEvent.setErrorMessage(entity.getErrorMessage());
                eventBus.post(deleteEvent);
            }

            @Override
            public void onSuccess(String resultBean) {
                deleteEvent.setSuccess(true);
                eventBus.post(deleteEvent);
            }
        });
    }
}
