/*
 * Loads promotion data for one rule and reports it on the shared event bus instead of returning
 * it. Each method gets its builder from SuperMarketService by code, fills it, and sends it through
 * BaseViewModel.request. On success it parses the response text with GsonUtils into a bean. On
 * failure it parses the text as an ErrorBean and keeps only its message. Flyer results go out as
 * SuperMarketPromotionSpreadEvent and product pages as PromotionsProductEvent. Subscribers tell
 * success from failure by the event's success flag.
 */
package com.ixrarex.riso.supermarket.viewmodel;

import com.ixrarex.riso.supermarket.bean.GoodsListBean;
import com.ixrarex.riso.supermarket.bean.SuperMarketPromotionSpreadBean;
import com.ixrarex.riso.supermarket.event.PromotionsProductEvent;
import com.ixrarex.riso.supermarket.event.SuperMarketPromotionSpreadEvent;
import com.ixrarex.riso.supermarket.service.SuperMarketService;
import com.ixrarex.riso.supermarket.service.builder.SuperMarketPromotionBuilder;
import com.ixrarex.riso.supermarket.service.builder.SuperMarketPromotionSpreadBuilder;
import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.ErrorBean;
import com.prinotix.riso.common.utils.GsonUtils;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.service.BLSRequest;

import org.greenrobot.eventbus.EventBus;

public class PromotionsProductListVM extends BaseViewModel {

    /**
     * Copied from BaseActivity's static field once, when the view model is created. A later
     * reassignment of BaseActivity.eventBus is not seen here.
     */
    private EventBus eventBus = BaseActivity.eventBus;
    /**
     * Each event object is created once and reused. Every response overwrites its fields and posts
     * the same instance, so a subscriber that keeps a reference sees it change on the next
     * response.
     */
    private PromotionsProductEvent productEvent = new PromotionsProductEvent();
    private SuperMarketPromotionSpreadEvent spreadEvent = new SuperMarketPromotionSpreadEvent();


    /**
     * 获取促销信息
     *
     * @param ruleId
     * @param ruleType
     */
    public void queryPromotionSpread(String ruleId, String ruleType) {

        // The cast holds because createBuilder maps "107" to SuperMarketPromotionSpreadBuilder.
        SuperMarketPromotionSpreadBuilder builder = (SuperMarketPromotionSpreadBuilder) SuperMarketService.getInstance().createBuilder("107");
        builder.setRuleId(ruleId);
        builder.setRuleType(ruleType);
        BLSRequest request = builder.build();
        request(SuperMarketService.getInstance(), request).map(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object result) {
                // The result is turned into text with toString and parsed. The success flag and
                // the data are both set before the single post.
                SuperMarketPromotionSpreadBean bean = GsonUtils.gsonToBean(result.toString(), SuperMarketPromotionSpreadBean.class);
                spreadEvent.setSuccess(true);
                spreadEvent.setData(bean);
                eventBus.post(spreadEvent);
                return null;
            }
        }).fail(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object result) {
                // Only the flag and the message are updated here. Data from an earlier success
                // stays on the reused event.
                spreadEvent.setSuccess(false);
                spreadEvent.setMessage(GsonUtils.gsonToBean(result.toString(), ErrorBean.class).getMsg());
                eventBus.post(spreadEvent);
                return null;
            }
        });
    }

    /**
     * 获取促销 商品列表
     *
     * @param currentPage
     * @param ruleId
     * @param ruleType
     */
    public void queryProductList(String currentPage, String ruleId, String ruleType) {
        // The cast relies on createBuilder mapping "103" to SuperMarketPromotionBuilder. Page size
        // is fixed at 20 items, and the page arrives from the caller as a string.
        SuperMarketPromotionBuilder builder = (SuperMarketPromotionBuilder) SuperMarketService.getInstance().createBuilder("103");
        builder.setPageSize("20");
        builder.setCurrentPage(currentPage);
        builder.setCurrentPage(currentPage);
        builder.setRuleId(ruleId);
        builder.setRuleType(ruleType);
        BLSRequest request = builder.build();
        request(SuperMarketService.getInstance(), request).map(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object result) {
                // Promotion product pages are parsed into the same GoodsListBean type that the
                // plain goods list uses.
                GoodsListBean bean = GsonUtils.gsonToBean(result.toString(), GoodsListBean.class);
                productEvent.setSuccess(true);
                productEvent.setData(bean);
                eventBus.post(productEvent);
                return null;
            }
        }).fail(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object result) {
                // The message is the msg field of the error body. The bean from any earlier page
                // is not cleared.
                productEvent.setSuccess(false);
                productEvent.setMessage(GsonUtils.gsonToBean(result.toString(), ErrorBean.class).getMsg());
                eventBus.post(productEvent);
                return null;
            }
        });

    }
}
