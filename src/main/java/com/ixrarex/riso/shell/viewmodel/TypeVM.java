/*
 * Fetches root categories, second-level categories and product pages by posting parameter maps
 * through NetHelper.postMap to three endpoints. Every request carries the same fixed channel code.
 * Each callback pair reports on that endpoint's own event and posts it on the EventBus taken from
 * BaseActivity. handleEntity marks the event failed with the response message, and onSuccess marks
 * it successful with the parsed bean. The methods do not depend on each other; callers supply the
 * category ids, for example taken from earlier results.
 */
package com.ixrarex.riso.shell.viewmodel;

import com.ixrarex.riso.selfserviceorderfood.bean.SsofBuffetProductItemBean;
import com.ixrarex.riso.shell.bean.FirstLevelResultBean;
import com.ixrarex.riso.shell.bean.SendLevelResultBean;
import com.ixrarex.riso.shell.event.FirstLevelTypeEvent;
import com.ixrarex.riso.shell.event.ProductPageEvent;
import com.ixrarex.riso.shell.event.SecondLevelTypeEvent;
import com.prinotix.riso.common.callback.NetCallBack;
import com.prinotix.riso.common.utils.NetHelper;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.network.okhttp.entity.ResponseEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TypeVM extends BaseViewModel {

    /**
     * Subscribers must register on BaseActivity's static bus to receive these events.
     */
    private EventBus eventBus = BaseActivity.eventBus;
    /**
     * Each of the three endpoints has one event object that is reused across calls. Fields stay as
     * set until a later response overwrites them.
     */
    private FirstLevelTypeEvent firstLevelTypeEvent = new FirstLevelTypeEvent();
    private SecondLevelTypeEvent secondLevelTypeEvent = new SecondLevelTypeEvent();
    private ProductPageEvent productPageEvent = new ProductPageEvent();

    public void loadRootCategories(){
        Map<String,Object> parameter = new HashMap<>();
        // Every request carries this fixed channel code.
        parameter.put("channelCode","BL0201");
        NetHelper.postMap("/product/v3/getRootCategory.json", parameter, new NetCallBack<FirstLevelResultBean>() {
            @Override
            public void handleEntity(ResponseEntity entity) {
                // This callback is treated as the failure path: the event is marked unsuccessful
                // and carries the response message.
                firstLevelTypeEvent.setSuccess(false);
                firstLevelTypeEvent.setMessage(entity.getMessage());
                eventBus.post(firstLevelTypeEvent);
            }

            @Override
            public void onSuccess(FirstLevelResultBean bean) {
                firstLevelTypeEvent.setSuccess(true);
                firstLevelTypeEvent.setData(bean);
                eventBus.post(firstLevelTypeEvent);
            }
        });
    }

    public void loadSecondLevelCategories(String categoryId){
        Map<String,Object> parameter = new HashMap<>();
        parameter.put("channelCode","BL0201");
        // Sends the chosen root category id to get its child categories.
        parameter.put("categoryId",categoryId);
        NetHelper.postMap("/product/v3/getTwoLevelCategory.json", parameter, new NetCallBack<SendLevelResultBean>() {
            @Override
            public void handleEntity(ResponseEntity entity) {
                secondLevelTypeEvent.setSuccess(false);
                secondLevelTypeEvent.setMessage(entity.getMessage());
                eventBus.post(secondLevelTypeEvent);
            }

            @Override
            public void onSuccess(SendLevelResultBean bean) {
                secondLevelTypeEvent.setSuccess(true);
                secondLevelTypeEvent.setData(bean);
                eventBus.post(secondLevelTypeEvent);
            }
        });
    }

    /**
     * Pages through a category by index and direction, not by page number. All values are sent as
     * strings, and the page size is fixed at 10.
     */
    public void loadProductPage(String categoryId, String direction, String index, String pageTag){
        Map<String,Object> parameter = new HashMap<>();
        parameter.put("channelCode","BL0201");
        parameter.put("categoryId",categoryId);
        parameter.put("index",index);
        parameter.put("direction",direction);
        parameter.put("pageSize","10");
        NetHelper.postMap("/product/v3/getProductPage.json", parameter, new NetCallBack<List<SsofBuffetProductItemBean>>() {
            @Override
            public void handleEntity(ResponseEntity entity) {
                productPageEvent.setSuccess(false);
                productPageEvent.setMessage(entity.getMessage());
                eventBus.post(productPageEvent);
            }

            @Override
            public void onSuccess(List<SsofBuffetProductItemBean> bean) {
                productPageEvent.setSuccess(true);
                // The page tag is set only on success, so a failure event still carries the tag
                // from the last successful page.
                productPageEvent.setPageTag(pageTag);
                productPageEvent.setData(bean);
                eventBus.post(productPageEvent);
            }
        });
    }

}
