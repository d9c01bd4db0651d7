/*
 * Loads data for an order result screen through three asynchronous NetHelper posts. Invitation
 * status and recommendations are reported only as events on the bus copied from BaseActivity. The
 * payment lookup both writes the bindable address, consignee, amount and status text and posts a
 * pay result event. Each event object is created once and reposted, so fields not set on a given
 * path keep earlier values.
 */
package com.prinotix.riso.ordercenter.viewmodel;

import androidx.databinding.ObservableField;

import com.alibaba.fastjson.JSON;
import com.prinotix.riso.common.callback.NetCallBack;
import com.prinotix.riso.common.utils.NetHelper;
import com.prinotix.riso.ordercenter.bean.OrderInvitationStatusBean;
import com.prinotix.riso.ordercenter.bean.OrderRecommendBean;
import com.prinotix.riso.ordercenter.bean.OrderResultBean;
import com.prinotix.riso.ordercenter.event.OrderInvitationStatusEvent;
import com.prinotix.riso.ordercenter.event.OrderPayResultEvent;
import com.prinotix.riso.ordercenter.event.OrderRecommendEvent;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.network.okhttp.entity.ResponseEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单页面的状态操作
 */
public class OrderResultVM extends BaseViewModel {

    // 通知Activite页面
    private EventBus eventBus = BaseActivity.eventBus;

    private OrderRecommendEvent recommendEvent = new OrderRecommendEvent();
    private OrderPayResultEvent payResultEvent = new OrderPayResultEvent();
    private OrderInvitationStatusEvent invitationStatusEvent = new OrderInvitationStatusEvent();

    public ObservableField<String> addressText = new ObservableField<>("");
    public ObservableField<String> consigneeText = new ObservableField<>("");
    public ObservableField<String> amountText = new ObservableField<>("");
    public ObservableField<String> statusText = new ObservableField<>("");

    public void loadInvitationStatus() {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        List<String> list = new ArrayList<>();
        list.add("BL2238");
        // fastjson turns the one-element list into a JSON array string, so this parameter goes out
        // as text rather than as a nested list.
        paramMap.put("advPositionTypeList", JSON.toJSONString(list));
        paramMap.put("type", "app");
        paramMap.put("storeId", "");
        NetHelper.postMap("/store/baseinfo/queryBannerInfoByAdvTpes.json", paramMap, new NetCallBack<OrderInvitationStatusBean>() {

            @Override
            public void onSuccess(OrderInvitationStatusBean entity) {

                // Enabled only when the first position info has a non-empty pic type list. A null
                // entity, an empty position list or an empty pic list all end up disabled. Only
                // index 0 is read, so any later positions are ignored.
                if (entity != null && entity.getCmsAdvPositionInfo() != null && entity.getCmsAdvPositionInfo().size() > 0
                        && entity.getCmsAdvPositionInfo().get(0).getPicTypeList() != null
                        && entity.getCmsAdvPositionInfo().get(0).getPicTypeList().size() > 0) {
                    invitationStatusEvent.setEnabled(true);
                    invitationStatusEvent.setPicTypes(entity.getCmsAdvPositionInfo().get(0).getPicTypeList());
                } else {
                    // Only the flag changes here, so pic types from an earlier enabled post stay
                    // on the event.
                    invitationStatusEvent.setEnabled(false);
                }
                eventBus.post(invitationStatusEvent);
            }

            @Override
            public void handleEntity(ResponseEntity ResponseEntity) {
                // A failed request is reported the same way as an empty result: disabled, with no
                // message.
                invitationStatusEvent.setEnabled(false);
                eventBus.post(invitationStatusEvent);
            }
        });
    }

    public void loadOrderPayment(String tradeCode) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tradeCode", tradeCode);
        NetHelper.postMap("/order/baseinfo/getOrderPayment.json", paramMap, new NetCallBack<OrderResultBean>() {
            @Override
            public void onSuccess(OrderResultBean orderResult) {

                // Only the exact string "1" counts as paid; null, "0" or any other value takes the
                // failure branch, and equals is called on the literal, so a null isPay does not
                // throw.
                if ("1".equals(orderResult.getIsPay())) {
                    statusText.set("已支付成功");
                    payResultEvent.setSuccess(true);
                } else {
                    statusText.set("支付失败");
                    payResultEvent.setSuccess(false);
                }
                // tradeType is set on both branches, so the receiver gets it whether or not the
                // order is paid.
                payResultEvent.setData(orderResult.getTradeType());
                addressText.set(orderResult.getAddress());
                // The amount is concatenated as is: 12.5 shows as ¥12.5, and a null amount shows
                // as ¥null.
                amountText.set("¥" + orderResult.getTradeAmount());
                // Name and phone are joined by three spaces; for example, a consignee A with phone
                // 123 shows as "A   123".
                consigneeText.set(orderResult.getConsignee() + "   " + orderResult.getConsigneePhone());
                eventBus.post(payResultEvent);
            }

            @Override
            public void handleEntity(ResponseEntity ResponseEntity) {
            }
        });
    }

    /**
     * Sends an empty parameter map and posts the returned bean on recommendEvent as is, replacing
     * any earlier one.
     */
    public void loadRecommend() {

        final HashMap<String, Object> paramMap = new HashMap<String, Object>();
        NetHelper.postMap("/cart/baseinfo/selectRecommendProductAndBanner.json", paramMap, paramMap, new NetCallBack<OrderRecommendBean>() {
            @Override
            public void onSuccess(OrderRecommendBean recommend) {
                recommendEvent.setRecommend(recommend);
                eventBus.post(recommendEvent);
            }

            @Override
            public void handleEntity(ResponseEntity ResponseEntity) {
            }
        });
    }
}
