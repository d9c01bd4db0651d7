/*
 * Sends the materials chosen for a product SKU to the goods-detail service and posts the returned
 * material list on the app-wide event bus. The request carries a fixed channel code, the SKU id
 * and the list. The reply becomes the same bean type, on the same event class, that
 * GoodsDetailMaterialVM posts, so a subscriber for that class receives both.
 */
package com.prinotix.riso.goodsdetail.viewmodel;

import androidx.databinding.ObservableField;

import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.goodsdetail.bean.GoodsDetailMaterialProductListBean;
import com.prinotix.riso.goodsdetail.bean.GoodsDetailUpdateMaterialBean;
import com.prinotix.riso.goodsdetail.event.GoodsDetailMaterialEvent;
import com.prinotix.riso.goodsdetail.service.GoodsDetailService;
import com.prinotix.riso.goodsdetail.service.builder.GoodsDetailUpdateMaterialBuilder;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.service.BLSRequest;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GoodsDetailMaterialCartVM extends BaseViewModel {
    /**
     * Read from BaseActivity's static field when the object is built, so that bus must exist
     * first.
     */
    private EventBus eventBus = BaseActivity.eventBus;
    public ObservableField<String> cartPrice = new ObservableField<>("");
    public ObservableField<String> cartTip = new ObservableField<>("");
    public ObservableField<String> cartCount = new ObservableField<>("");

    /**
     * Reused for every post; a failure changes only the flag and leaves the last material list in
     * place.
     */
    private GoodsDetailMaterialEvent event = new GoodsDetailMaterialEvent();

    /**
     * productId is sent as the SKU id, and the result arrives only as a posted
     * GoodsDetailMaterialEvent.
     */
    public void updateMaterialCart(String productId, ArrayList<GoodsDetailUpdateMaterialBean> arrayList) {
        GoodsDetailUpdateMaterialBuilder goodsDetailUpdateMaterialBuilder = (GoodsDetailUpdateMaterialBuilder) GoodsDetailService.getInstance().createBuilder("26");
        // The same channel code is sent by GoodsDetailMaterialVM and by loadDetail.
        goodsDetailUpdateMaterialBuilder.setChannelCode("BL0201");
        goodsDetailUpdateMaterialBuilder.setProductSkuId(productId);
        goodsDetailUpdateMaterialBuilder.setMaterialProductList(arrayList);
        BLSRequest request = goodsDetailUpdateMaterialBuilder.build();
        request(GoodsDetailService.getInstance(), request).onSuccess(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object obj) {
                GoodsDetailMaterialProductListBean goodsDetailMaterialProductListBean = new Gson().fromJson(obj.toString(), GoodsDetailMaterialProductListBean.class);
                event.setSuccess(true);
                event.setMaterialProductList(goodsDetailMaterialProductListBean);
                eventBus.post(event);
                return null;
            }
        }).onError(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object obj) {
                // No message is read here, unlike GoodsDetailMaterialVM, so subscribers get only
                // the failure flag.
                event.setSuccess(false);
                eventBus.post(event);
                return null;
            }
        });
    }
}
