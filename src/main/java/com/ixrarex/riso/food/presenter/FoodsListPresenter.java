/*
 * Requests one page of foods for a category and posts exactly one FoodsListEvent per callback to
 * the shared event bus. The event holds the parsed bean on success, or null when the network
 * helper reports a failed entity.
 */
package com.ixrarex.riso.food.presenter;

import com.bl.riso.base.BaseActivity;
import com.bl.riso.network.okhttp.entity.ResponseEntity;
import com.ixrarex.riso.food.bean.FoodsListBean;
import com.ixrarex.riso.food.event.FoodsListEvent;
import com.prinotix.riso.common.callback.NetCallBack;
import com.prinotix.riso.common.utils.NetHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 按分类分页查询食品（分类商品搜索，附餐饮banner），结果以FoodsListEvent发出
 */
public class FoodsListPresenter {

    public void loadFoods(String categoryId, String page) {
        Map<String, Object> params = new HashMap<>();
        params.put("channelCode", "BL0201");
        params.put("categoryId", categoryId);
        params.put("pageNumber", page);
        // Page size is fixed at 10 items and sent as a string. pageNumber is also a string that
        // the caller supplies, for example "2".
        params.put("pageSize", "10");
        NetHelper.postMap("/product/v3/searchProduct.json", params, new NetCallBack<FoodsListBean>() {
            @Override
            public void onSuccess(FoodsListBean bean) {
                BaseActivity.eventBus.post(new FoodsListEvent(bean));
            }

            @Override
            public void handleEntity(ResponseEntity entity) {
                BaseActivity.eventBus.post(new FoodsListEvent(null));
            }
        });
    }
}
