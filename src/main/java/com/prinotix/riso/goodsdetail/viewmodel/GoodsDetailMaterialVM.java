/*
 * Fetches the material list for a product SKU from the goods-detail service and posts it on the
 * app-wide event bus. The request carries a fixed channel code and the SKU id. Success posts the
 * parsed list and failure posts the msg read from the error body, both on one reused event.
 */
package com.prinotix.riso.goodsdetail.viewmodel;

import androidx.databinding.ObservableField;

import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.ErrorBean;
import com.prinotix.riso.common.utils.GsonUtils;
import com.prinotix.riso.goodsdetail.bean.GoodsDetailMaterialProductListBean;
import com.prinotix.riso.goodsdetail.event.GoodsDetailMaterialEvent;
import com.prinotix.riso.goodsdetail.service.GoodsDetailService;
import com.prinotix.riso.goodsdetail.service.builder.GoodsDetailMaterialBuilder;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.service.BLSRequest;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class GoodsDetailMaterialVM extends BaseViewModel {

    private EventBus eventBus;
    /**
     * Created once and posted on every load, so a failure keeps the last material list and a later
     * success keeps any earlier message.
     */
    private GoodsDetailMaterialEvent event;
    public ObservableField<String> materialName = new ObservableField<>("");

    public GoodsDetailMaterialVM() {
        eventBus = BaseActivity.eventBus;
        event = new GoodsDetailMaterialEvent();
    }

    /**
     * Returns right after sending; the outcome reaches callers only through the bus.
     */
    public void loadMaterial(String productId) {
        GoodsDetailMaterialBuilder goodsDetailMaterialBuilder = (GoodsDetailMaterialBuilder) GoodsDetailService.getInstance().createBuilder("25");
        // The same channel code is sent by GoodsDetailMaterialCartVM and by loadDetail.
        goodsDetailMaterialBuilder.setChannelCode("BL0201");
        goodsDetailMaterialBuilder.setProductSkuId(productId);
        BLSRequest request = goodsDetailMaterialBuilder.build();
        request(GoodsDetailService.getInstance(), request).onSuccess(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object obj) {
                // This is the same bean type the cart update posts, so one subscriber can handle
                // both replies.
                GoodsDetailMaterialProductListBean goodsDetailMaterialProductListBean = new Gson().fromJson(obj.toString(), GoodsDetailMaterialProductListBean.class);
                event.setSuccess(true);
                event.setMaterialProductList(goodsDetailMaterialProductListBean);
                eventBus.post(event);
                return null;
            }
        }).onError(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object obj) {
                event.setSuccess(false);
                // The error body is parsed as ErrorBean and only its msg is kept.
                event.setMessage(GsonUtils.gsonToBean(obj.toString(), ErrorBean.class).getMsg());
                eventBus.post(event);
                return null;
            }
        });
    }
}
