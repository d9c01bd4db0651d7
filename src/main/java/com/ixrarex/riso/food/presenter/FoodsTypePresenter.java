/*
 * Requests the current store's food categories and posts exactly one FoodsTypeListEvent per
 * callback to the shared event bus. On success the event holds the category list; on failure it
 * holds the server message.
 */
package com.ixrarex.riso.food.presenter;

import com.bl.riso.base.BaseActivity;
import com.bl.riso.network.okhttp.entity.ResponseEntity;
import com.ixrarex.riso.food.bean.FoodsTypeAllBean;
import com.ixrarex.riso.food.event.FoodsTypeListEvent;
import com.prinotix.riso.common.callback.NetCallBack;
import com.prinotix.riso.common.utils.NetHelper;
import com.prinotix.riso.common.utils.StoreUtlis;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询门店的餐饮类别（每类附若干商品），结果以FoodsTypeListEvent发出
 */
public class FoodsTypePresenter {

    public void loadFoodsTypeList() {
        Map<String, Object> params = new HashMap<>();
        params.put("channelCode", "BL0201");
        // The store id is read on each call, so a reload after switching stores queries the new
        // store.
        params.put("storeId", StoreUtlis.getPkStoreId());
        NetHelper.postMap("/product/cateringCategoryList.json", params, new NetCallBack<FoodsTypeAllBean>() {
            @Override
            public void onSuccess(FoodsTypeAllBean bean) {
                // A null body still counts as success and yields a null list.
                BaseActivity.eventBus.post(new FoodsTypeListEvent(true, bean == null ? null : bean.getCateringCategoryList(), null));
            }

            @Override
            public void handleEntity(ResponseEntity entity) {
                // entity is null-checked so that a failure without a response still posts an
                // event, with a null message.
                BaseActivity.eventBus.post(new FoodsTypeListEvent(false, null, entity == null ? null : entity.getMessage()));
            }
        });
    }
}
