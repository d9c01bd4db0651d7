/*
 * Backs an order detail screen. Three request methods send a trade code to server endpoints
 * through NetHelper and report the outcome as events, while ObservableField strings hold text for
 * data binding. Each callback fills one event object owned by the view model. It sets a success
 * flag plus either the returned data or the response message, then posts it on the bus copied from
 * BaseActivity. The same event instance is reused for every call of its method, so a field that
 * the current path does not set keeps its earlier value. The final block of fields are not new
 * objects but extra names for fields declared above.
 */
package com.prinotix.riso.ordercenter.viewmodel;

import androidx.databinding.ObservableField;

import com.prinotix.riso.common.bean.OrderCreateResultBean;
import com.prinotix.riso.common.callback.NetCallBack;
import com.prinotix.riso.common.utils.NetHelper;
import com.prinotix.riso.ordercenter.bean.OrderDetailBean;
import com.prinotix.riso.ordercenter.event.OrderDetailCancelEvent;
import com.prinotix.riso.ordercenter.event.OrderDetailEvent;
import com.prinotix.riso.ordercenter.event.OrderDetailPayEvent;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.network.okhttp.entity.ResponseEntity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单页面的状态操作
 */
public class OrderDetailVM extends BaseViewModel {

    // 通知Activite页面
    private EventBus eventBus = BaseActivity.eventBus;

    /**
     * There is one instance per request kind, created with the view model and reposted on every
     * response of that kind.
     */
    private OrderDetailCancelEvent cancelEvent = new OrderDetailCancelEvent();
    private OrderDetailPayEvent payEvent = new OrderDetailPayEvent();
    private OrderDetailEvent detailEvent = new OrderDetailEvent();

    public ObservableField<String> orderStatusText = new ObservableField<>("");
    public ObservableField<String> statusTipText = new ObservableField<>("");
    public ObservableField<String> consigneeText = new ObservableField<>("");
    public ObservableField<String> addressText = new ObservableField<>("");

    public ObservableField<String> deliveryTimeText = new ObservableField<>("");
    public ObservableField<String> arriveTimeText = new ObservableField<>("");

    public ObservableField<String> pickupCodeText = new ObservableField<>("");
    public ObservableField<String> pickupTimeText = new ObservableField<>("");
    public ObservableField<String> storeNameText = new ObservableField<>("");
    public ObservableField<String> storeAddressText = new ObservableField<>("");

    public ObservableField<String> goodsCountText = new ObservableField<>("");
    public ObservableField<String> goodsAmountText = new ObservableField<>("");
    public ObservableField<String> freightText = new ObservableField<>("");
    public ObservableField<String> discountText = new ObservableField<>("");

    public ObservableField<String> couponText = new ObservableField<>("");
    public ObservableField<String> payAmountText = new ObservableField<>("");
    public ObservableField<String> tradeCodeText = new ObservableField<>("");

    public ObservableField<String> createTimeText = new ObservableField<>("");
    public ObservableField<String> payTypeText = new ObservableField<>("");
    public ObservableField<String> remarkText = new ObservableField<>("");

    // Written by the order detail screen.
    public ObservableField<String> statusText = new ObservableField<>("");
    public ObservableField<String> orderNoText = new ObservableField<>("");
    public ObservableField<String> amountText = new ObservableField<>("");
    public ObservableField<String> shipTimeText = new ObservableField<>("");
    public ObservableField<String> logisticsText = new ObservableField<>("");
    public ObservableField<String> productText = new ObservableField<>("");
    public ObservableField<String> receiverText = new ObservableField<>("");
    public ObservableField<String> phoneText = new ObservableField<>("");
    public ObservableField<String> trackingText = new ObservableField<>("");
    public ObservableField<String> sellerText = new ObservableField<>("");
    public ObservableField<String> payTimeText = new ObservableField<>("");
    public ObservableField<String> invoiceText = new ObservableField<>("");
    public ObservableField<String> finishTimeText = new ObservableField<>("");
    public ObservableField<String> cancelTimeText = new ObservableField<>("");

    // Read by the header and footer bindings: the same fields under the names of their views.
    public ObservableField<String> orderStatus = couponText;
    /**
     * Each alias holds a reference to the field on the right, not a copy, so a set through either
     * name changes what both bindings display.
     */
    public ObservableField<String> receiverName = addressText;
    public ObservableField<String> receiverPhone = remarkText;
    public ObservableField<String> receiverAddress = shipTimeText;
    public ObservableField<String> deliveryTime = invoiceText;
    public ObservableField<String> orderNo = createTimeText;
    public ObservableField<String> sendTime = payTypeText;
    public ObservableField<String> deliveryType = amountText;
    /**
     * deliveryAddress and receiverAddress both refer to shipTimeText, so setting any one of the
     * three is seen through all of them.
     */
    public ObservableField<String> deliveryAddress = shipTimeText;
    public ObservableField<String> totalPrice = productText;
    public ObservableField<String> payAmount = receiverText;
    public ObservableField<String> freightAmount = phoneText;
    public ObservableField<String> couponAmount = trackingText;
    public ObservableField<String> pointsAmount = sellerText;
    public ObservableField<String> ecpAmount = finishTimeText;
    public ObservableField<String> discountAmount = cancelTimeText;
    public ObservableField<String> invoiceInfo = payTimeText;
    public ObservableField<String> storeTel = storeNameText;

    public OrderDetailVM() {
        new ObservableField<>("");
        new ObservableField<>("");
    }

    /**
     * Only the trade code is sent. The request is asynchronous, so this returns before detailEvent
     * is posted.
     */
    public void loadOrderDetail(String tradeCode) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tradeCode", tradeCode);
        NetHelper.postMap("/order/baseinfo/getOrderDetail.json", paramMap, new NetCallBack<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean orderDetail) {
                detailEvent.setSuccess(true);
                detailEvent.setDetail(orderDetail);
                eventBus.post(detailEvent);
            }

            @Override
            public void handleEntity(ResponseEntity ResponseEntity) {
                // A failure sets only the success flag and message, so the detail from an earlier
                // success stays on the event.
                detailEvent.setSuccess(false);
                detailEvent.setMessage(ResponseEntity.getMessage());
                eventBus.post(detailEvent);
            }
        });
    }

    /**
     * Sends the trade code together with the reason under the cancelBecause key.
     */
    public void cancelOrder(String reason, String tradeCode) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tradeCode", tradeCode);
        paramMap.put("cancelBecause", reason);
        NetHelper.postMap("/order/baseinfo/cancelOrderByMember.json", paramMap, new NetCallBack<String>() {
            @Override
            public void onSuccess(String object) {
                // The server's string reply is ignored and only the flag is set, so a message from
                // an earlier failure stays on cancelEvent.
                cancelEvent.setSuccess(true);
                eventBus.post(cancelEvent);
            }

            @Override
            public void handleEntity(ResponseEntity ResponseEntity) {
                cancelEvent.setSuccess(false);
                cancelEvent.setMessage(ResponseEntity.getMessage());
                eventBus.post(cancelEvent);
            }
        });
    }


    /**
     * Posts the trade code to getOrderImmedPay.json. On success the returned OrderCreateResultBean
     * goes onto payEvent, the same bean type the confirmation screen's create callback delivers.
     */
    public void payOrderImmediately(String tradeCode) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tradeCode", tradeCode);
        NetHelper.postMap("/order/baseinfo/getOrderImmedPay.json", paramMap, new NetCallBack<OrderCreateResultBean>() {
            @Override
            public void onSuccess(OrderCreateResultBean object) {
                payEvent.setSuccess(true);
                payEvent.setCreateResult(object);
                eventBus.post(payEvent);
            }

            @Override
            public void handleEntity(ResponseEntity ResponseEntity) {
                payEvent.setSuccess(false);
                payEvent.setMessage(ResponseEntity.getMessage());
                eventBus.post(payEvent);
            }
        });
    }
}
