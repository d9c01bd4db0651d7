/*
 * Holds the bindable state of one cart row and sends the two cart edits a row can trigger:
 * deleting cart items by id and updating quantities. Both follow the same path: get a builder from
 * the ScanBuyService singleton by key, fill it, build a BLSRequest, run it with the inherited
 * request method, and post the outcome on BaseActivity's eventBus. Success events carry only the
 * flag and no parsed response. Failure events carry the server message.
 */
package com.ixrarex.riso.scanbuy.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ixrarex.riso.scanbuy.bean.ScanBuyNumBean;
import com.ixrarex.riso.scanbuy.event.ScanBuyDeleteEvent;
import com.ixrarex.riso.scanbuy.event.ScanBuyUpdateNumEvent;
import com.ixrarex.riso.scanbuy.service.ScanBuyService;
import com.ixrarex.riso.scanbuy.service.builder.ScanBuyCatBufferBuilder;
import com.ixrarex.riso.scanbuy.service.builder.ScanBuyDeleteGoodsBuilder;
import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.ErrorBean;
import com.prinotix.riso.common.utils.GsonUtils;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.service.BLSRequest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ScanBuyItemVM extends BaseViewModel {
    public ObservableField<String> deliveryHint;
    private EventBus eventBus;
    private ScanBuyDeleteEvent deleteEvent;
    private ScanBuyUpdateNumEvent updateNumEvent;
    public ObservableBoolean checked;
    public ObservableBoolean enabled;
    public ObservableBoolean editing;
    public ObservableField<String> itemPrice;
    public ObservableField<String> itemCount;
    public ObservableField<String> itemSubtotal;
    public ObservableField<String> itemTitle;
    public ObservableField<String> itemImage;


    public ScanBuyItemVM() {
        itemTitle = new ObservableField<>("");
        eventBus = BaseActivity.eventBus;
        deleteEvent = new ScanBuyDeleteEvent();
        updateNumEvent = new ScanBuyUpdateNumEvent();
        // Unlike the other text fields, the delivery hint starts with a fixed message rather than
        // empty text, so a bound view shows it until it is replaced.
        deliveryHint = new ObservableField<>("不在配送范围");
        itemPrice = new ObservableField<>("");
        itemCount = new ObservableField<>("");
        itemSubtotal = new ObservableField<>("");
        itemImage = new ObservableField<>("");
        // All three flags start false, so a new row is unchecked, disabled and not in edit mode
        // until the caller sets them.
        checked = new ObservableBoolean(false);
        enabled = new ObservableBoolean(false);
        editing = new ObservableBoolean(false);
        new ObservableBoolean(false);
    }

    /**
     * Sends every id in ids in one request. The result arrives as deleteEvent, a single reused
     * instance, so a message from an earlier failure is still on it after a later success.
     */
    public void deleteGoods(ArrayList<String> ids) {
        ScanBuyDeleteGoodsBuilder builder = (ScanBuyDeleteGoodsBuilder) ScanBuyService.getInstance().createBuilder("92");
        builder.setCartItemIds(ids);
        BLSRequest request = builder.build();
        request(ScanBuyService.getInstance(), request).then(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object ret) {
                // The response body is ignored; this event carries no new cart data, only the
                // success flag.
                deleteEvent.setSuccess(true);
                eventBus.post(deleteEvent);
                return null;
            }
        }).fail(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object error) {
                deleteEvent.setSuccess(false);
                // error.toString() is parsed as JSON into ErrorBean, and only its msg reaches the
                // event.
                ErrorBean errorBean = GsonUtils.gsonToBean(error.toString(), ErrorBean.class);
                deleteEvent.setMessage(errorBean.getMsg());
                eventBus.post(deleteEvent);
                return null;
            }
        });
    }

    /**
     * Sends all quantity entries in numList in one request and reports through updateNumEvent,
     * which is reused across calls like deleteEvent.
     */
    public void updateNum(List<ScanBuyNumBean> numList) {
        ScanBuyCatBufferBuilder builder = (ScanBuyCatBufferBuilder) ScanBuyService.getInstance().createBuilder("91");
        builder.setNumList(numList);
        BLSRequest request = builder.build();
        request(ScanBuyService.getInstance(), request).then(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object ret) {
                // As with delete, the response is not parsed; subscribers learn only that the
                // update succeeded.
                updateNumEvent.setSuccess(true);
                eventBus.post(updateNumEvent);
                return null;
            }
        }).fail(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object error) {
                updateNumEvent.setSuccess(false);
                ErrorBean errorBean = GsonUtils.gsonToBean(error.toString(), ErrorBean.class);
                updateNumEvent.setMessage(errorBean.getMsg());
                eventBus.post(updateNumEvent);
                return null;
            }
        });
    }
}
