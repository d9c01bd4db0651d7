/*
 * Loads recommended goods and per-category goods pages and reports each result as an event on the
 * shared bus. Each event is tagged so a subscriber can tell which request it answers. Both methods
 * take their builder from SuperMarketService by code, fix the page size at 10 and set a fixed
 * channel code. They then build the request, send it through BaseViewModel.request and parse the
 * response text with Gson. Success and failure post the same reused event object, and a null list
 * marks failure.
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

public class SupermarketGoodsListVM extends BaseViewModel {

    /**
     * Copied once from BaseActivity's static field at construction, so later reassignment there is
     * not picked up.
     */
    private EventBus eventBus = BaseActivity.eventBus;
    /**
     * Created once per view model and overwritten by every response, tag included, before it is
     * posted again.
     */
    private SuperMarketGoodsListEvent goodsListEvent = new SuperMarketGoodsListEvent();

    private SuperMarketRecommendEvent recommendEvent = new SuperMarketRecommendEvent();


    /**
     * tag is final so both callbacks can capture it. It is copied onto the event whether the call
     * succeeds or fails.
     */
    public void loadRecommendGoods(final String tag, String pageNumber) {

        // The cast holds because createBuilder maps "17" to SuperMarketRecommendProductBuilder.
        SuperMarketRecommendProductBuilder builder = (SuperMarketRecommendProductBuilder) SuperMarketService.getInstance().createBuilder("17");
        builder.setPageNumber(pageNumber);
        builder.setPageSize("10");
        // The same fixed channel code is sent by SupermarketListVM and SupermarketVM.
        builder.setChannelCode("BL0201");
        BLSRequest request = builder.build();
        request(SuperMarketService.getInstance(), request).map(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object result) {
                // The list and then the tag are set, so both are in place before the post.
                RecommendGoodsListBean bean = new Gson().fromJson(result.toString(), RecommendGoodsListBean.class);
                recommendEvent.setRecommendGoodsList(bean);
                recommendEvent.setTag(tag);
                eventBus.post(recommendEvent);
                return null;
            }
        }).fail(new RisoPromiseResultHandler() {
            // On failure the event carries no goods list and is still handed to eventBus.
            @Override
            public Object handleResult(Object result) {
                recommendEvent.setRecommendGoodsList(null);
                recommendEvent.setTag(tag);
                eventBus.post(recommendEvent);
                return null;
            }
        });

    }

    /**
     * categoryId is final because it doubles as the event tag inside the callbacks. searchKey and
     * pageNumber are not echoed back.
     */
    public void loadGoodsList(final String categoryId, String searchKey, String pageNumber) {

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
                GoodsListBean bean = new Gson().fromJson(result.toString(), GoodsListBean.class);
                goodsListEvent.setGoodsList(bean);
                // Subscribers match a page to the category they asked for by this tag.
                goodsListEvent.setTag(categoryId);
                eventBus.post(goodsListEvent);
                return null;
            }
        }).fail(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object result) {
                // On failure the event carries no goods list and is still handed to eventBus.
                goodsListEvent.setGoodsList(null);
                // The tag is still set, so a failure can be traced to its category.
                goodsListEvent.setTag(categoryId);
                eventBus.post(goodsListEvent);
                return null;
            }
        });

    }
}
