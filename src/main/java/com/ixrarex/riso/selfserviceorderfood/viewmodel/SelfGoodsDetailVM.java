/*
 * Fetches one product's detail with a map-based POST and reports the result on the shared event
 * bus, not through the bound fields. loadGoodsDetail sends a fixed channel code, the product id
 * and the channel media. The callback fills the single goodsDetailEvent and posts it, so a screen
 * subscribed to SsofGoodsDetailEvent gets either the detail bean or the server message.
 */
package com.ixrarex.riso.selfserviceorderfood.viewmodel;

import androidx.databinding.ObservableField;

import com.ixrarex.riso.selfserviceorderfood.bean.SsofGoodsDetailBean;
import com.ixrarex.riso.selfserviceorderfood.event.SsofGoodsDetailEvent;
import com.prinotix.riso.common.callback.NetCallBack;
import com.prinotix.riso.common.utils.NetHelper;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.network.okhttp.entity.ResponseEntity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SelfGoodsDetailVM extends BaseViewModel {
  public ObservableField<String> goodsName;
  public ObservableField<String> goodsPrice;
  public ObservableField<String> goodsImage;
  public ObservableField<String> goodsDesc;
  /**
   * The bus reference is read from the static BaseActivity field once, when this view model is
   * built, so a later reassignment of that field is not seen here.
   */
  private EventBus eventBus = BaseActivity.eventBus;
  private SsofGoodsDetailEvent goodsDetailEvent;

  {
    goodsName = new ObservableField<>();
    goodsPrice = new ObservableField<>();
    goodsImage = new ObservableField<>();
    goodsDesc = new ObservableField<>();

    // One event instance is reused for every call. A failure post still carries the detail bean
    // from an earlier success, and two overlapping loads change the same object.
    goodsDetailEvent = new SsofGoodsDetailEvent();
  }

  public void loadGoodsDetail(String goodsId,String channelMedia) {
    Map<String, Object> params = new HashMap<>();
    params.put("channelCode", "BL0200");
    params.put("productId", goodsId);
    params.put("channelMedia", channelMedia);
    NetHelper.postMap("/product/v1/detail.json", params, new NetCallBack<SsofGoodsDetailBean>() {

      @Override
      public void handleEntity(ResponseEntity entity) {
        // Failure path: the success flag is cleared and the entity's message is copied, but the
        // goods detail is left as it was.
        goodsDetailEvent.setSuccess(false);
        goodsDetailEvent.setMessage(entity.getMessage());
        eventBus.post(goodsDetailEvent);
      }

      @Override public void onSuccess(SsofGoodsDetailBean data) {
        goodsDetailEvent.setSuccess(true);
        goodsDetailEvent.setGoodsDetail(data);
        eventBus.post(goodsDetailEvent);
      }

    });
  }
}
