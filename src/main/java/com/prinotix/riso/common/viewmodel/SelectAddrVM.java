/*
 * Loads the member's saved receiver addresses and checks whether an address falls in a store's
 * delivery area, reporting both results through EventBus. Each method gets a builder from
 * SelectAddrService by string key, builds a BLSRequest and passes it to the inherited request
 * method. The then handler parses the result, and the fail handler marks the event as failed. The
 * two event objects are fields reused across calls, so earlier data or messages remain until
 * overwritten.
 */
package com.prinotix.riso.common.viewmodel;

import androidx.databinding.ObservableField;

import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.ErrorBean;
import com.prinotix.riso.common.bean.ReceiverInfoListBean;
import com.prinotix.riso.common.bean.StoreInfoByAddressBean;
import com.prinotix.riso.common.event.SelectAddrEvent;
import com.prinotix.riso.common.event.SelectMdmStoreByAddressEvent;
import com.prinotix.riso.common.service.SelectAddrService;
import com.prinotix.riso.common.service.builder.SelectAddrBuilder;
import com.prinotix.riso.common.service.builder.SelectMdmStoreByAddressBuilder;
import com.prinotix.riso.common.utils.GsonUtils;
import com.prinotix.riso.common.utils.StoreUtlis;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.service.BLSRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SelectAddrVM extends BaseViewModel {
    private EventBus eventBus = BaseActivity.eventBus;
    private SelectAddrEvent selectAddrEvent = new SelectAddrEvent();
    private SelectMdmStoreByAddressEvent selectMdmStoreEvent = new SelectMdmStoreByAddressEvent();

    public SelectAddrVM() {
        final ObservableField<String> address = new ObservableField<>("");

    }

    /**
     * Success requires a non-null bean with a non-empty list. An empty list is reported as
     * failure, the same as a request error, and neither failure sets a message.
     */
    public void loadReceiverList() {
        SelectAddrBuilder builder = (SelectAddrBuilder) SelectAddrService.getInstance().createBuilder("35");
        BLSRequest request = builder.build();
        request(SelectAddrService.getInstance(), request)
                .then(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object result) {
                        ReceiverInfoListBean bean = GsonUtils.gsonToBean(result.toString(), ReceiverInfoListBean.class);
                        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
                            selectAddrEvent.setSuccess(true);
                            selectAddrEvent.setReceivers(bean.getList());
                        } else {
                            selectAddrEvent.setSuccess(false);
                        }
                        eventBus.post(selectAddrEvent);
                        return null;
                    }
                })
                .fail(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object result) {
                        selectAddrEvent.setSuccess(false);
                        eventBus.post(selectAddrEvent);
                        return null;
                    }
                });
    }

    /**
     * All six location values go into the builder as given. The response is read as a JSON array
     * of objects rather than through a bean class.
     */
    public void queryStoreByAddress(String address, String latitude, String longitude, String province, String city, String district) {
        SelectMdmStoreByAddressBuilder builder = (SelectMdmStoreByAddressBuilder) SelectAddrService.getInstance().createBuilder("36");
        builder.setMemberAddress(address);
        builder.setLatitude(latitude);
        builder.setLongitude(longitude);
        builder.setProvinceName(province);
        builder.setCityName(city);
        builder.setDistrictName(district);

        BLSRequest request = builder.build();
        request(SelectAddrService.getInstance(), request)
                .then(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object result) {
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass keeps the generic type List<Map<String,
                        // Object>> available at runtime so Gson can build maps. Numbers in those
                        // maps come back as Double, so a JSON 1 becomes the string "1.0" after
                        // toString below.
                        Type type = new TypeToken<List<Map<String, Object>>>() {
                        }.getType();
                        List<Map<String, Object>> list = gson.fromJson(result.toString(), type);
                        Map<String, Object> first = list != null && !list.isEmpty() ? list.get(0) : null;
                        // The first element must exist and hold both keys; otherwise a failure
                        // without a message is posted and the method returns. This guarantees that
                        // the get(0) lookups below never return null.
                        if (first == null || first.get("isDeliveryArea") == null || first.get("isNextDay") == null) {
                            selectMdmStoreEvent.setSuccess(false);
                            eventBus.post(selectMdmStoreEvent);
                            return null;
                        }
                        StoreInfoByAddressBean bean = new StoreInfoByAddressBean();
                        bean.setIsDeliveryArea(list.get(0).get("isDeliveryArea").toString());
                        bean.setIsNextDay(list.get(0).get("isNextDay").toString());
                        selectMdmStoreEvent.setSuccess(true);
                        selectMdmStoreEvent.setData(bean);
                        // The next-day flag is stored through StoreUtlis before the event is
                        // posted, so subscribers already see the new value.
                        StoreUtlis.setNextDay(bean.getIsNextDay());
                        eventBus.post(selectMdmStoreEvent);
                        return null;
                    }
                })
                .fail(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object result) {
                        selectMdmStoreEvent.setSuccess(false);
                        ErrorBean bean = GsonUtils.gsonToBean(result.toString(), ErrorBean.class);
                        selectMdmStoreEvent.setMessage(bean.getMsg());
                        eventBus.post(selectMdmStoreEvent);
                        return null;
                    }
                });
    }



}
