/*
 * Requests delivery-range data for a longitude and latitude and republishes the result on the
 * event bus held by BaseActivity. loadDeliveryRange fills a request builder with the coordinates
 * and sends it through the inherited request helper. On success it rebuilds the loosely typed JSON
 * list into store beans, each carrying its list of delivery points. On failure it puts the
 * server's error message into the event instead. The same event object is reused for every call,
 * so subscribers always receive that one instance holding the latest state.
 */
package com.ixrarex.riso.mine.viewmodel;

import com.ixrarex.riso.mine.bean.MineDeliveryRangeBean;
import com.ixrarex.riso.mine.bean.MineStoreListBean;
import com.ixrarex.riso.mine.bean.MineStoreListItemBean;
import com.ixrarex.riso.mine.event.MineDeliveryRangeEvent;
import com.ixrarex.riso.mine.service.MineService;
import com.ixrarex.riso.mine.service.builder.MineDeliveryRangeBuilder;
import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.ErrorBean;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.service.BLSRequest;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MineDeliveryRangeVM extends BaseViewModel {

    private EventBus eventBus = BaseActivity.eventBus;

    /**
     * One event instance is shared by the success and failure paths, so a failure changes only
     * enabled and address and leaves any store list from an earlier success in place.
     */
    private MineDeliveryRangeEvent deliveryRangeEvent = new MineDeliveryRangeEvent();


    /**
     * 获取配送范围
     */
    public void loadDeliveryRange(String longitude, String latitude) {
        // Key "42" selects the request type, and the cast assumes the service returns a
        // MineDeliveryRangeBuilder for that key.
        MineDeliveryRangeBuilder builder = (MineDeliveryRangeBuilder) MineService.getInstance().createBuilder("42");
        // Arguments arrive as longitude then latitude, and each is passed to its matching setter.
        builder.setMemberLat(latitude);
        builder.setMemberLng(longitude);
        BLSRequest request = builder.build();

        request(MineService.getInstance(), request)
                .then(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object resultBean) {
                        deliveryRangeEvent.setEnabled(true);
                        // The result is parsed into generic maps, so Gson turns JSON numbers into
                        // Double, and toString on a numeric field such as a radius of 5 yields
                        // "5.0". Every key read below must be present, because toString is called
                        // on each value.
                        List<Map<String, Object>> bean = new Gson().fromJson(resultBean.toString(), new TypeToken<List<Map<String, Object>>>() {
                        }.getType());
                        MineStoreListBean storeListBean = new MineStoreListBean();
                        ArrayList<MineStoreListItemBean> storeListItemBean = new ArrayList<>();
                        for (int i = 0; i < bean.size(); i++) {
                            MineStoreListItemBean mineStoreListItemBean = new MineStoreListItemBean();
                            mineStoreListItemBean.setStoreName(bean.get(i).get("storeName").toString());
                            mineStoreListItemBean.setStoreTel(bean.get(i).get("storeTel").toString());
                            mineStoreListItemBean.setStoreAddress(bean.get(i).get("storeAddress").toString());
                            mineStoreListItemBean.setDeliveryRadius(bean.get(i).get("deliveryRadius").toString());
                            mineStoreListItemBean.setLatitude(bean.get(i).get("latitude").toString());
                            mineStoreListItemBean.setLongitude(bean.get(i).get("longitude").toString());
                            // The already parsed deliveryRange value is turned back into text and
                            // reparsed as a JsonArray whose elements are two-item arrays.
                            JsonArray array = new Gson().fromJson(bean.get(i).get("deliveryRange").toString(), JsonArray.class);
                            ArrayList<MineDeliveryRangeBean> mineDeliveryRangeBeansRes = new ArrayList<>();
                            for (int j = 0; j < array.size(); j++) {
                                MineDeliveryRangeBean mineDeliveryRangeBeanRes = new MineDeliveryRangeBean();
                                // Index 0 holds longitude and index 1 holds latitude, so an
                                // element [121.47, 31.23] gives longitude "121.47" and latitude
                                // "31.23".
                                mineDeliveryRangeBeanRes.setLongitude(array.get(j).getAsJsonArray().get(0).getAsString());
                                mineDeliveryRangeBeanRes.setLatitude(array.get(j).getAsJsonArray().get(1).getAsString());
                                mineDeliveryRangeBeansRes.add(mineDeliveryRangeBeanRes);
                            }
                            mineStoreListItemBean.setDeliveryRange(mineDeliveryRangeBeansRes);
                            storeListItemBean.add(mineStoreListItemBean);
                        }
                        storeListBean.setMdmStoreRes(storeListItemBean);
                        deliveryRangeEvent.setStoreList(storeListBean);
                        // The event is posted only after every store has been converted.
                        eventBus.post(deliveryRangeEvent);
                        return null;
                    }
                })
                .fail(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object bean) {
                        deliveryRangeEvent.setEnabled(false);
                        // The failure payload is read as an ErrorBean, and its msg is carried in
                        // the event's address field.
                        ErrorBean errorBean = new Gson().fromJson(bean.toString(), ErrorBean.class);
                        deliveryRangeEvent.setAddress(errorBean.getMsg());
                        eventBus.post(deliveryRangeEvent);
                        return null;
                    }
                });
    }


}
