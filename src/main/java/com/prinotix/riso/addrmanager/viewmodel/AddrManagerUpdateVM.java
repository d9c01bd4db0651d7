/*
 * Sends receiver add, delete and update requests through NetHelper.postMap and reports each
 * outcome by posting a result event on the bus shared from BaseActivity. Each method builds a
 * parameter map, posts it to its path, and in the callback sets the success flag (and a message on
 * failure) on one event object kept per operation, then posts it. Because these event objects are
 * reused across calls, a subscriber holding one sees whatever a later call wrote. A successful add
 * also stores the returned receiver as the default address in RisoContext.
 */
package com.prinotix.riso.addrmanager.viewmodel;

import androidx.databinding.ObservableBoolean;

import com.prinotix.riso.addrmanager.event.AddrManagerAddEvent;
import com.prinotix.riso.addrmanager.event.AddrManagerAreaEvent;
import com.prinotix.riso.addrmanager.event.AddrManagerDeleteEvent;
import com.prinotix.riso.addrmanager.event.AddrManagerUpdateEvent;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.bean.ReceiverInfoBean;
import com.prinotix.riso.common.callback.NetCallBack;
import com.prinotix.riso.common.utils.NetHelper;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.network.okhttp.entity.ResponseEntity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 保存地址
 */
public class AddrManagerUpdateVM extends BaseViewModel {
    /**
     * Package-private so AreaCallBack can post through the same bus.
     */
    EventBus eventBus = BaseActivity.eventBus;
    private AddrManagerAddEvent addEvent = new AddrManagerAddEvent();
    private AddrManagerUpdateEvent updateEvent = new AddrManagerUpdateEvent();
    /**
     * Package-private because AreaCallBack fills and posts this event.
     */
    AddrManagerAreaEvent areaEvent = new AddrManagerAreaEvent();
    private AddrManagerDeleteEvent deleteEvent = new AddrManagerDeleteEvent();
    /**
     * These flags are exposed for data binding; no method here changes them.
     */
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableBoolean submitting = new ObservableBoolean(false);
    public ObservableBoolean saving = new ObservableBoolean(false);

    /**
     * 增加一条收货人信息接口
     */
    public void addReceiver(ReceiverInfoBean info) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("addressId", info.getAddressId());
        paramsMap.put("addrAlias", info.getAddrAlias());
        // Address and addressSplit are joined with no separator, so "Main St" and "12" are sent as
        // "Main St12".
        paramsMap.put("address", info.getAddress() + info.getAddressSplit());
        paramsMap.put("city", info.getCity());
        // Always sent as 1 here, ignoring the bean's own flag, unlike updateReceiver.
        paramsMap.put("defaultFlag", 1);
        paramsMap.put("district", info.getDistrict());
        paramsMap.put("districtType", info.getDistrictType());
        paramsMap.put("province", info.getProvince());
        paramsMap.put("receiverMphone", info.getReceiverMphone());
        paramsMap.put("receiverName", info.getReceiverName());
        paramsMap.put("receiverTel", info.getReceiverTel());
        paramsMap.put("zipcode", info.getZipcode());
        paramsMap.put("longitude", info.getLongitude());
        paramsMap.put("latitude", info.getLatitude());
        paramsMap.put("adcode", info.getAdCode());
        NetHelper.postMap("/member/baseinfo/addReceiverInfo.json", paramsMap, new NetCallBack<ReceiverInfoBean>() {
            @Override
            public void onSuccess(ReceiverInfoBean data) {
                // The flag is set before posting because the same event may carry false from an
                // earlier failed call.
                addEvent.setSuccess(true);
                // The default address is saved before the event is posted, so subscribers already
                // see the new default.
                RisoContext.getInstance().saveDefaultAddress(data);
                eventBus.post(addEvent);
            }

            @Override
            public void handleEntity(ResponseEntity entity) {
                // Failure path: the server's message is copied so subscribers can show it.
                addEvent.setSuccess(false);
                addEvent.setMessage(entity.getMessage());
                eventBus.post(addEvent);
            }
        });
    }

    /**
     * 删除一条收货人信息
     */
    public void deleteReceiver(String addressId) {
        Map<String, Object> paramsMap = new HashMap<>();
        // Only the id is sent; the server identifies the record from it alone.
        paramsMap.put("addressId", addressId);
        NetHelper.postMap("/member/baseinfo/deleteReceiverInfo.json", paramsMap, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // On success only the flag is set; no data is attached to the event.
                deleteEvent.setSuccess(true);
                eventBus.post(deleteEvent);
            }

            @Override
            public void handleEntity(ResponseEntity entity) {
                deleteEvent.setSuccess(false);
                deleteEvent.setMessage(entity.getMessage());
                eventBus.post(deleteEvent);
            }
        });
    }

    /**
     * 修改收货人信息
     */
    public void updateReceiver(ReceiverInfoBean info) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("addressId", info.getAddressId());
        paramsMap.put("addrAlias", info.getAddrAlias());
        // Joined the same way as in addReceiver, with no separator between the two parts.
        paramsMap.put("address", info.getAddress() + info.getAddressSplit());
        paramsMap.put("city", info.getCity());
        // Unlike addReceiver, the bean's own default flag is forwarded.
        paramsMap.put("defaultFlag", info.getDefaultFlag());
        paramsMap.put("district", info.getDistrict());
        paramsMap.put("districtType", info.getDistrictType());
        paramsMap.put("province", info.getProvince());
        paramsMap.put("receiverMphone", info.getReceiverMphone());
        paramsMap.put("receiverName", info.getReceiverName());
        paramsMap.put("receiverTel", info.getReceiverTel());
        paramsMap.put("zipcode", info.getZipcode());
        paramsMap.put("longitude", info.getLongitude());
        paramsMap.put("latitude", info.getLatitude());
        paramsMap.put("adcode", info.getAdCode());
        NetHelper.postMap("/member/baseinfo/updatereceiverInfo.json", paramsMap, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                updateEvent.setSuccess(true);
                eventBus.post(updateEvent);
            }

            @Override
            public void handleEntity(ResponseEntity entity) {
                // Reset to false because updateEvent may still hold true from an earlier success.
                updateEvent.setSuccess(false);
                updateEvent.setMessage(entity.getMessage());
                eventBus.post(updateEvent);
            }
        });

    }
}
