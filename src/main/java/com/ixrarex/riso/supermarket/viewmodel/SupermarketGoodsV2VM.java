/*
 * Loads one level of categories under a parent and reports the result on the shared bus as a
 * SuperMarketGoodsV2Event. The builder comes from SuperMarketService by code "84" and the request
 * goes through BaseViewModel.request. On success the response text is parsed with Gson into a
 * CategoryV2Bean. On failure only the ErrorBean message is kept, and the success flag tells the
 * two apart.
 */
package com.ixrarex.riso.supermarket.viewmodel;

import com.ixrarex.riso.supermarket.bean.CategoryV2Bean;
import com.ixrarex.riso.supermarket.event.SuperMarketGoodsV2Event;
import com.ixrarex.riso.supermarket.service.SuperMarketService;
import com.ixrarex.riso.supermarket.service.builder.SuperMarketSingleListBuilder;
import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.ErrorBean;
import com.prinotix.riso.common.utils.GsonUtils;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.service.BLSRequest;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class SupermarketGoodsV2VM extends BaseViewModel {

    /**
     * Copied from BaseActivity once at construction, so later reassignment there is not seen.
     */
    private EventBus eventBus = BaseActivity.eventBus;
    /**
     * A single instance is reused for every response and overwritten each time before posting.
     */
    private SuperMarketGoodsV2Event goodsV2Event = new SuperMarketGoodsV2Event();

    /**
     * 获取单级 菜单列表
     *
     * @param classId   父级菜单id
     * @param cateName  父分类名称
     */
    public void loadCategoryV2(String classId, String cateName) {
        // The cast holds because createBuilder maps "84" to SuperMarketSingleListBuilder.
        SuperMarketSingleListBuilder builder = (SuperMarketSingleListBuilder) SuperMarketService.getInstance().createBuilder("84");
        builder.setClassId(classId);
        builder.setCateName(cateName);
        BLSRequest request = builder.build();
        request(SuperMarketService.getInstance(), request).map(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object result) {
                // The response text is parsed with a new Gson instance. The flag and the bean are
                // set before the single post.
                CategoryV2Bean bean = new Gson().fromJson(result.toString(), CategoryV2Bean.class);
                goodsV2Event.setSuccess(true);
                goodsV2Event.setCategoryV2(bean);
                eventBus.post(goodsV2Event);
                return null;
            }
        }).fail(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object result) {
                // Only the flag and the message change. A category bean from an earlier success
                // stays on the event.
                goodsV2Event.setSuccess(false);
                goodsV2Event.setMessage(GsonUtils.gsonToBean(result.toString(), ErrorBean.class).getMsg());
                eventBus.post(goodsV2Event);
                return null;
            }
        });

    }
}
