/*
 * Loads recommended goods and category goods pages and posts each result on the shared bus,
 * without any tag. Both methods get their builder from SuperMarketService by code, fix the page
 * size at 10 and a channel code, build and send through BaseViewModel.request, and parse the
 * response text with Gson. Success and failure post the same reused event object, so a subscriber
 * reads a null list as a failed load.
 */
package com.ixrarex.riso.supermarket.viewmodel;

import com.ixrarex.riso.supermarket.bean.GoodsListBean;
import com.ixrarex.riso.supermarket.bean.RecommendGoodsListBean;
import com.ixrarex.riso.supermarket.event.SuperMarketGoodsListEvent;
import com.ixrarex.riso.supermarket.event.SuperMarketRecommendEvent;
import com.ixrarex.riso.supermarket.service.SuperMarketService;
import com.ixrarex.riso.supermarket.service.builder.SuperMarketGoodsListBuilder;
import com.ixrarex.riso.supermarket.service.builder.SuperMarketRecommendProductBuilder;
import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.service.BLSRequest;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class SupermarketListVM extends BaseViewModel {

    /**
     * Copied from BaseActivity's static field once, when the view model is created.
     */
    private EventBus eventBus = BaseActivity.eventBus;
    /**
     * Reused for every response. Each post overwrites the list on this same object.
     */
    private SuperMarketGoodsListEvent goodsListEvent = new SuperMarketGoodsListEvent();

    private SuperMarketRecommendEvent recommendEvent = new SuperMarketRecommendEvent();


    /**
     * The events carry nothing that names the requested page, so a subscriber has only the
     * contents to tell pages apart.
     */
    public void loadRecommendGoods(String pageNumber) {

        // The cast holds because createBuilder maps "17" to SuperMarketRecommendProductBuilder.
        SuperMarketRecommendProductBuilder builder = (SuperMarketRecommendProductBuilder) SuperMarketService.getInstance().createBuilder("17");
        builder.setPageNumber(pageNumber);
        builder.setPageSize("10");
        // The same fixed channel code is sent by the other supermarket view models that set one.
        builder.setChannelCode("BL0201");
        BLSRequest request = builder.build();
        request(SuperMarketService.getInstance(), request).map(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object result) {
                // The response text is parsed into RecommendGoodsListBean and replaces the list
                // from any earlier response.
                RecommendGoodsListBean bean = new Gson().fromJson(result.toString(), RecommendGoodsListBean.class);
                recommendEvent.setRecommendGoodsList(bean);
                eventBus.post(recommendEvent);
                return null;
            }
        }).fail(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object result) {
                // On failure the event carries no goods list and is still handed to eventBus.
                recommendEvent.setRecommendGoodsList(null);
                eventBus.post(recommendEvent);
                return null;
            }
        });

    }

    /**
     * categoryId is used only in the request. The posted event holds nothing that names the
     * category.
     */
    public void loadGoodsList(String categoryId, String searchKey, String pageNumber) {

        // The cast holds because createBuilder maps "8" to SuperMarketGoodsListBuilder.
        SuperMarketGoodsListBuilder builder = (SuperMarketGoodsListBuilder) SuperMarketService.getInstance().createBuilder("8");
        builder.setCategoryId(categoryId);
        builder.setSearchKey(searchKey);
        builder.setPageNumber(pageNumber);
        builder.setPageSize("10");
        builder.setChannelCode("BL0201");
        BLSRequest request = builder.build();
        request(SuperMarketService.getInstance(), request).map(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object result) {
                // The parsed page replaces whatever list the reused event held before.
                GoodsListBean bean = new Gson().fromJson(result.toString(), GoodsListBean.class);
                goodsListEvent.setGoodsList(bean);
                eventBus.post(goodsListEvent);
                return null;
            }
        }).fail(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object result) {
                // On failure the event carries no goods list and is still handed to eventBus.
                goodsListEvent.setGoodsList(null);
                eventBus.post(goodsListEvent);
                return null;
            }
        });

    }
}
