/*
 * Loads the paged selected-topics list and the home page resource positions through HomeService.
 * Results are not returned to the caller; they are posted on the EventBus taken from BaseFragment.
 * Each method creates a builder from a code string, builds a BLSRequest and sends it with the
 * inherited request method. Its then or fail handler then parses the result text with Gson, fills
 * that method's event field and posts it. Both event objects are reused across calls, so a field
 * is changed only when a later handler sets it.
 */
package com.ixrarex.riso.shell.viewmodel;

import com.ixrarex.riso.shell.bean.HomePageListBean;
import com.ixrarex.riso.shell.bean.HomePageListItemBean;
import com.ixrarex.riso.shell.bean.HomeSelectedTopicsBean;
import com.ixrarex.riso.shell.event.HomePageEvent;
import com.ixrarex.riso.shell.event.SelectedTopicsEvent;
import com.ixrarex.riso.shell.service.HomeService;
import com.ixrarex.riso.shell.service.builder.HomeInfoBuilder;
import com.ixrarex.riso.shell.service.builder.SelectedTopicsListBuilder;
import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.ErrorBean;
import com.prinotix.riso.common.utils.GsonUtils;
import com.bl.riso.base.BaseFragment;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.service.BLSRequest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeVM extends BaseViewModel {

    /**
     * Subscribers must register on this bus, taken from BaseFragment, to receive the results.
     */
    private EventBus eventBus = BaseFragment.eventBus;
    /**
     * One instance serves every loadHomePage call.
     */
    private HomePageEvent homePageEvent = new HomePageEvent();
    /**
     * One instance serves every loadSelectedTopics call. A failure sets success and message but
     * leaves data from an earlier success in place.
     */
    private SelectedTopicsEvent selectedTopicsEvent = new SelectedTopicsEvent();

    //加载精选专题
    public void loadSelectedTopics(int currentPage) {
        // The code string chooses which builder HomeService returns, and the cast requires it to
        // be a SelectedTopicsListBuilder.
        SelectedTopicsListBuilder builder = (SelectedTopicsListBuilder) HomeService.getInstance().createBuilder("123");
        // The page number is sent as text, so currentPage 2 becomes "2", and the page size is
        // fixed at 10.
        builder.setCurrentPage(currentPage + "");
        builder.setPageSize("10");
        BLSRequest request = builder.build();
        request(HomeService.getInstance(), request)
                .then(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object obj) {
                        selectedTopicsEvent.setSuccess(true);
                        // String concatenation turns the result into text, and a null result
                        // becomes the text "null" before parsing.
                        HomeSelectedTopicsBean homeInfoBean = GsonUtils.gsonToBean(obj + "", HomeSelectedTopicsBean.class);
                        selectedTopicsEvent.setData((Object) homeInfoBean);
                        eventBus.post(selectedTopicsEvent);
                        return null;
                    }
                })
                .fail(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object obj) {
                        selectedTopicsEvent.setSuccess(false);
                        ErrorBean errorBean = GsonUtils.gsonToBean(obj + "", ErrorBean.class);
                        // The failure body is parsed as an ErrorBean, and only its msg reaches
                        // subscribers.
                        selectedTopicsEvent.setMessage(errorBean.getMsg());
                        eventBus.post(selectedTopicsEvent);
                        return null;
                    }
                });
    }

    //加载首页
    public void loadHomePage(final String pageTag, List<String> list) {
        HomeInfoBuilder builder = (HomeInfoBuilder) HomeService.getInstance().createBuilder("121");
        // The caller's list chooses which advertisement position types the server returns.
        builder.setAdvPositionTypeList(list);
        BLSRequest request = builder.build();
        request(HomeService.getInstance(), request)
                .then(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object obj) {
                        // The caller's tag is echoed in both handlers, so a subscriber can match
                        // the response to its request while one event object serves all calls.
                        homePageEvent.setTag(pageTag);
                        homePageEvent.setSuccess(true);
                        HomePageListBean homeInfoBean = GsonUtils.gsonToBean(obj.toString(), HomePageListBean.class);
                        // Only the position info list is forwarded, and the rest of the parsed
                        // bean is dropped.
                        ArrayList<HomePageListItemBean> cmsAdvPositionInfo = homeInfoBean.getCmsAdvPositionInfo();
                        homePageEvent.setData(cmsAdvPositionInfo);
                        eventBus.post(homePageEvent);
                        return null;
                    }
                })
                .fail(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object obj) {
                        homePageEvent.setTag(pageTag);
                        homePageEvent.setSuccess(false);
                        ErrorBean errorBean = GsonUtils.gsonToBean(obj.toString(), ErrorBean.class);
                        homePageEvent.setMessage(errorBean.getMsg());
                        eventBus.post(homePageEvent);
                        return null;
                    }
                });
    }
}
