package com.prinotix.riso.ordercenter.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.prinotix.riso.ordercenter.event.OrderCreateEvent;
import com.prinotix.riso.ordercenter.event.OrderDeliveryTimeEvent;
import com.prinotix.riso.ordercenter.event.OrderGoTimeEvent;
import com.prinotix.riso.ordercenter.event.OrderOutOfStockEvent;
import com.prinotix.riso.ordercenter.event.OrderPromotionEvent;
import com.prinotix.riso.ordercenter.event.OrderVerifyEvent;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * View-model for the order confirmation screen. Request results arrive through the handler
 * classes, which fill the event objects below and post them on eventBus.
 */
public class OrderAffirmVM extends BaseViewModel {

    public ObservableBoolean showDeliveryTime = new ObservableBoolean(true);
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableBoolean submitting = new ObservableBoolean(false);

    //配送时间
    public ObservableField<String> deliveryTimeHint = new ObservableField<>("请选择配送时间");
    public ObservableField<String> deliveryTimeText = new ObservableField<>("");
    public ObservableField<String> pickupTimeText = new ObservableField<>("");
    public ObservableField<String> priceText = new ObservableField<>("");
    public ObservableField<String> totalText = new ObservableField<>("");
    public ObservableField<String> discountText = new ObservableField<>("");
    public ObservableField<String> freightText = new ObservableField<>("");
    public ObservableField<String> addressText = new ObservableField<>("");
    public ObservableField<String> phoneText = new ObservableField<>("");
    public ObservableField<String> remarkText = new ObservableField<>("");

    /**
     * Each request kind reuses one event instance across calls, so a posted event still carries
     * any field an earlier handler set and this one did not overwrite.
     */
    OrderOutOfStockEvent outOfStockEvent = new OrderOutOfStockEvent();
    OrderDeliveryTimeEvent deliveryTimeEvent = new OrderDeliveryTimeEvent();
    OrderVerifyEvent verifyEvent = new OrderVerifyEvent();
    OrderCreateEvent createEvent = new OrderCreateEvent();
    OrderPromotionEvent promotionEvent = new OrderPromotionEvent();
    OrderGoTimeEvent goTimeEvent = new OrderGoTimeEvent();
    /**
     * This is the bus held statically by BaseActivity, so every subscriber registered there
     * receives these events.
     */
    EventBus eventBus = BaseActivity.eventBus;

    public OrderAffirmVM() {
        new ObservableField<>("");
    }
}
