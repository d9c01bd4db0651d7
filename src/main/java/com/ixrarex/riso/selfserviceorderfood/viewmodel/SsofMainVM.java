/*
 * Feeds the main ordering screen. It loads top-level and second-level buffet categories, pages
 * through a category's products, reads the cart for an address, and clears the cart. Each method
 * builds a parameter map and posts it with NetHelper.postMap to a fixed path. Its NetCallBack
 * fills the one reused event of the matching type and posts it on the shared bus. handleEntity
 * marks that event failed and copies the server message; onSuccess marks it successful and
 * attaches the typed result. Nothing here chains one request to another.
 */
package com.ixrarex.riso.selfserviceorderfood.viewmodel;

import com.ixrarex.riso.selfserviceorderfood.bean.SsofBuffetProductItemBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofFirstLevelResultBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofQueryGoodsByStallBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofSendLevelResultBean;
import com.ixrarex.riso.selfserviceorderfood.event.SsofBuffetProductPageEvent;
import com.ixrarex.riso.selfserviceorderfood.event.SsofClearCartEvent;
import com.ixrarex.riso.selfserviceorderfood.event.SsofFirstLevelTypeEvent;
import com.ixrarex.riso.selfserviceorderfood.event.SsofSecondLevelTypeEvent;
import com.ixrarex.riso.selfserviceorderfood.event.SsofShoppingCartEvent;
import com.prinotix.riso.common.callback.NetCallBack;
import com.prinotix.riso.common.utils.NetHelper;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.network.okhttp.entity.ResponseEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SsofMainVM extends BaseViewModel {
  /**
   * Captured from the static BaseActivity field once, at construction.
   */
  private EventBus eventBus=BaseActivity.eventBus;
  private SsofFirstLevelTypeEvent firstLevelTypeEvent;
  private SsofSecondLevelTypeEvent secondLevelTypeEvent;
  private SsofBuffetProductPageEvent buffetProductPageEvent;
  private SsofShoppingCartEvent shoppingCartEvent;
  private SsofClearCartEvent clearCartEvent;

  {
    // Each event type has one instance that every call reuses. After a failure the event still
    // carries the data from the last success, and concurrent calls of the same kind share one
    // object.
    firstLevelTypeEvent = new SsofFirstLevelTypeEvent();
    secondLevelTypeEvent = new SsofSecondLevelTypeEvent();
    buffetProductPageEvent = new SsofBuffetProductPageEvent();
    shoppingCartEvent = new SsofShoppingCartEvent();
    clearCartEvent = new SsofClearCartEvent();
  }

  public void loadFirstLevelCategory() {
    Map<String, Object> params = new HashMap<>();
    // Only the channel code is sent, so the root categories do not depend on any caller input.
    params.put("channelCode", "BL0200");
    NetHelper.postMap("/product/v3/getBuffetRootCategory.json", params, new NetCallBack<SsofFirstLevelResultBean>() {
      @Override public void handleEntity(ResponseEntity entity) {
        firstLevelTypeEvent.setSuccess(false);
        firstLevelTypeEvent.setMessage(entity.getMessage());
        eventBus.post(firstLevelTypeEvent);
      }

      @Override public void onSuccess(SsofFirstLevelResultBean data) {
        firstLevelTypeEvent.setSuccess(true);
        firstLevelTypeEvent.setFirstLevelResult(data);
        eventBus.post(firstLevelTypeEvent);
      }
    });
  }

  public void loadSecondLevelCategory(String categoryId) {
    Map<String, Object> params = new HashMap<>();
    params.put("channelCode", "BL0200");
    params.put("categoryId", categoryId);
    // The category id selects whose child categories are returned, with a page size of ten sent as
    // a string.
    params.put("pageSize", "10");
    NetHelper.postMap("/product/v3/getTwoLevelBuffetCategory.json", params, new NetCallBack<SsofSendLevelResultBean>() {

      @Override public void handleEntity(ResponseEntity entity) {
        secondLevelTypeEvent.setSuccess(false);
        secondLevelTypeEvent.setMessage(entity.getMessage());
        eventBus.post(secondLevelTypeEvent);
      }

      @Override public void onSuccess(SsofSendLevelResultBean data) {
        secondLevelTypeEvent.setSuccess(true);
        secondLevelTypeEvent.setSecondLevelResult(data);
        eventBus.post(secondLevelTypeEvent);
      }
    });
  }

  /**
   * index and direction are sent unchanged to place the page within the category's product list.
   */
  public void loadBuffetProducts(String categoryId, String direction, String index, String pageSize) {
    Map<String, Object> params = new HashMap<>();
    params.put("channelCode", "BL0200");
    params.put("categoryId", categoryId);
    params.put("index", index);
    params.put("direction",direction);
    params.put("pageSize", "10");
    NetHelper.postMap("/product/v3/getBuffetProductPage.json", params, new NetCallBack<List<SsofBuffetProductItemBean>>() {
      @Override public void handleEntity(ResponseEntity entity) {
        buffetProductPageEvent.setSuccess(false);
        buffetProductPageEvent.setMessage(entity.getMessage());
        eventBus.post(buffetProductPageEvent);
      }

      @Override public void onSuccess(List<SsofBuffetProductItemBean> data) {
        buffetProductPageEvent.setSuccess(true);
        // The caller's pageSize string is attached to the event as page info, and only on success.
        buffetProductPageEvent.setPageInfo(pageSize);
        buffetProductPageEvent.setProducts(data);
        eventBus.post(buffetProductPageEvent);
      }
    });
  }

  public void loadCartItems(String address) {
    Map<String, Object> params = new HashMap<>();
    // The address is the only parameter. The response is decoded as SsofQueryGoodsByStallBean and
    // attached as the cart goods.
    params.put("address", address);
    NetHelper.postMap("/cart/buffet/selectBuffetCartItemListForPromotionAndAreaName.json", params, new NetCallBack<SsofQueryGoodsByStallBean>() {
      @Override public void handleEntity(ResponseEntity entity) {
        shoppingCartEvent.setSuccess(false);
        shoppingCartEvent.setMessage(entity.getMessage());
        eventBus.post(shoppingCartEvent);
      }

      @Override public void onSuccess(SsofQueryGoodsByStallBean data) {
        shoppingCartEvent.setSuccess(true);
        shoppingCartEvent.setCartGoods(data);
        eventBus.post(shoppingCartEvent);
      }
    });
  }

  public void clearCart() {
    Map<String,Object> params = new HashMap<>();
    // The cart type is fixed, so only cart items of that type are deleted.
    params.put("cartType","1");
    NetHelper.postMap("/cart/baseinfo/deleteCartItemByCartType.json", params, new NetCallBack<String>() {
      @Override public void handleEntity(ResponseEntity entity) {
        clearCartEvent.setSuccess(false);
        clearCartEvent.setMessage(entity.getMessage());
        eventBus.post(clearCartEvent);
      }

      // The response is typed as a String, but the success handler ignores its body and posts only
      // the flag.
      @Override public void onSuccess(String data) {
        clearCartEvent.setSuccess(true);
        eventBus.post(clearCartEvent);
      }
    });
  }
}
