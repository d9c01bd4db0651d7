/*
 * Loads the supermarket category list for a fixed channel and reports it on the shared bus as a
 * SuperMarketTypesEvent. The builder comes from SuperMarketService by code "6", and the request
 * goes through BaseViewModel.request. On success the response text is parsed with Gson into a
 * SupermarketCategoryBean. On failure only the ErrorBean message is carried, and the success flag
 * separates the two cases.
 */
package com.ixrarex.riso.supermarket.viewmodel;

import com.ixrarex.riso.supermarket.bean.SupermarketCategoryBean;
import com.ixrarex.riso.supermarket.event.SuperMarketTypesEvent;
import com.ixrarex.riso.supermarket.service.SuperMarketService;
import com.ixrarex.riso.supermarket.service.builder.SuperMarketTypesBuilder;
import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.ErrorBean;
import com.prinotix.riso.common.utils.GsonUtils;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.service.BLSRequest;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class SupermarketVM extends BaseViewModel {
    /**
     * Copied from BaseActivity once at construction, so a later reassignment there is not used.
     */
    private EventBus eventBus = BaseActivity.eventBus;
    /**
     * A single event object is reused for every load and overwritten before each post.
     */
    private SuperMarketTypesEvent typesEvent = new SuperMarketTypesEvent();

    public void loadCategories() {

        // The cast holds because createBuilder maps "6" to SuperMarketTypesBuilder.
        SuperMarketTypesBuilder builder = (SuperMarketTypesBuilder) SuperMarketService.getInstance().createBuilder("6");
        builder.setChannelCode("BL0201");
        BLSRequest request = builder.build();
        request(SuperMarketService.getInstance(), request).map(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object result) {
                // The flag and the parsed categories are both set before the single post.
                typesEvent.setSuccess(true);
                SupermarketCategoryBean bean = new Gson().fromJson(result.toString(), SupermarketCategoryBean.class);
                typesEvent.setSupermarketCategory(bean);
                eventBus.post(typesEvent);
                return null;
            }
        }).fail(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object result) {
                // The category bean from an earlier success is left on the event. Only the flag
                // and the message change.
                typesEvent.setSuccess(false);
                typesEvent.setMessage(GsonUtils.gsonToBean(result.toString(), ErrorBean.class).getMsg());
                eventBus.post(typesEvent);
                return null;
            }
        });

    }


}
