/*
 * Backs the "mine" screen: each public method issues one network request and reports the outcome
 * by filling its own event object and posting it on the bus held by BaseActivity. Most calls get a
 * builder from MineService by a string key, send it through the inherited promise-style request
 * helper, and handle the result in then and the error in fail. The invitation lookup instead posts
 * a form map through NetHelper with a typed callback. Each event is a field created once and
 * reused, so repeated calls change and repost the same instance. The methods do not depend on each
 * other and can be called in any order.
 */
package com.ixrarex.riso.mine.viewmodel;

import com.alibaba.fastjson.JSON;
import com.ixrarex.riso.mine.bean.MineCouponBean;
import com.ixrarex.riso.mine.bean.MineInvitationStatusBean;
import com.ixrarex.riso.mine.bean.MineMemberCenterResultBean;
import com.ixrarex.riso.mine.bean.MineOrderListBean;
import com.ixrarex.riso.mine.event.MemberInfoEvent;
import com.ixrarex.riso.mine.event.MineConvertCouponEvent;
import com.ixrarex.riso.mine.event.MineCouponEvent;
import com.ixrarex.riso.mine.event.MineInvitationStatusEvent;
import com.ixrarex.riso.mine.event.MineMemberCenterEvent;
import com.ixrarex.riso.mine.event.MineWaitPayEvent;
import com.ixrarex.riso.mine.service.MineService;
import com.ixrarex.riso.mine.service.builder.MemberInfoBuilder;
import com.ixrarex.riso.mine.service.builder.MineConvertCouponBuilder;
import com.ixrarex.riso.mine.service.builder.MineCouponListBuilderV3;
import com.ixrarex.riso.mine.service.builder.MineMemberCenterInfoBuilder;
import com.ixrarex.riso.mine.service.builder.MineWaitPayOrderBuilder;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.ErrorBean;
import cn.com.ixrarex.bailianmobile.libs.commonbean.UserInfo;
import com.prinotix.riso.common.callback.NetCallBack;
import com.prinotix.riso.common.utils.GsonUtils;
import com.prinotix.riso.common.utils.NetHelper;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.network.okhttp.entity.ResponseEntity;
import com.bl.riso.service.BLSRequest;
import com.bl.riso.utils.ConvertUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 我的界面页面视图模型
 */
public class MineVM extends BaseViewModel {

    private EventBus eventBus = BaseActivity.eventBus;

    /**
     * Each event field below belongs to one load method and is reused across calls, so values set
     * by an earlier result stay until overwritten.
     */
    private MemberInfoEvent memberInfoEvent = new MemberInfoEvent();

    private MineMemberCenterEvent memberCenterEvent = new MineMemberCenterEvent();

    private MineConvertCouponEvent convertCouponEvent = new MineConvertCouponEvent();

    private MineCouponEvent couponEvent = new MineCouponEvent();

    private MineWaitPayEvent waitPayEvent = new MineWaitPayEvent();

    private MineInvitationStatusEvent invitationStatusEvent = new MineInvitationStatusEvent();

    /**
     * 获取邀请状态
     */
    public void loadInvitationStatus() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        List<String> advPositionTypeList = new ArrayList<>();
        advPositionTypeList.add("BL2237");
        // fastjson turns the one-element list into a single JSON string value, ["BL2237"], before
        // it goes into the form map.
        paramsMap.put("advPositionTypeList", JSON.toJSONString(advPositionTypeList));
        paramsMap.put("type", "app");
        NetHelper.postMap("/store/baseinfo/queryBannerInfoByAdvTpes.json", paramsMap, new NetCallBack<MineInvitationStatusBean>() {

            // Whenever the callback invokes this method, the event is posted as disabled without
            // reading the response entity.
            @Override
            public void handleEntity(ResponseEntity responseEntity) {
                invitationStatusEvent.setEnabled(false);
                eventBus.post(invitationStatusEvent);
            }

            @Override
            public void onSuccess(MineInvitationStatusBean bean) {
                // A null bean or an empty position list means no invitation entry, so the event is
                // disabled.
                if (null == bean || bean.getCmsAdvPositionInfo().size() <= 0) {
                    invitationStatusEvent.setEnabled(false);
                } else {
                    // The first position must exist and carry a non-empty picture list; otherwise
                    // the event is also disabled.
                    if (null == bean.getCmsAdvPositionInfo().get(0) || null == bean.getCmsAdvPositionInfo().get(0).getPicTypeList() || bean.getCmsAdvPositionInfo().get(0).getPicTypeList().size() <= 0) {
                        invitationStatusEvent.setEnabled(false);
                    } else {
                        // Only the first picture of the first position is used: its position name
                        // becomes the status and its link URL the message. The disabled paths
                        // leave the status and message from an earlier success untouched.
                        invitationStatusEvent.setEnabled(true);
                        invitationStatusEvent.setStatus(bean.getCmsAdvPositionInfo().get(0).getPicTypeList().get(0).getAdvPositionName());
                        invitationStatusEvent.setMessage(bean.getCmsAdvPositionInfo().get(0).getPicTypeList().get(0).getLinkUrl());
                    }
                }
                // The event is posted on every success path, whether enabled or not.
                eventBus.post(invitationStatusEvent);
            }
        });
    }

    /**
     * 兑换优惠券
     */
    public void convertCoupon(String activityPassword) {
        // Key "79" selects the coupon-conversion builder, into which the code the user entered is
        // placed.
        MineConvertCouponBuilder builder = (MineConvertCouponBuilder) MineService.getInstance().createBuilder("79");
        builder.setActivityPassword(activityPassword);
        BLSRequest request = builder.build();
        request(MineService.getInstance(), request)
                .then(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object o) {
                        // Success sets only the flag, so a message from an earlier failure stays
                        // on the reused event.
                        convertCouponEvent.setSuccess(true);
                        eventBus.post(convertCouponEvent);
                        return null;
                    }
                })
                .fail(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object o) {
                        convertCouponEvent.setSuccess(false);
                        // The failure body is parsed as an ErrorBean, and its msg is shown to
                        // subscribers.
                        ErrorBean bean = GsonUtils.gsonToBean(o.toString(), ErrorBean.class);
                        convertCouponEvent.setMessage(bean.getMsg());
                        eventBus.post(convertCouponEvent);
                        return null;
                    }
                });
    }

    /**
     * 查询优惠券
     */
    public void loadCouponList() {
        MineCouponListBuilderV3 builder = (MineCouponListBuilderV3) MineService.getInstance().createBuilder("12");
        // The request always asks for page 1 with 100 items, so at most one page of coupons is
        // loaded, and no further page is ever requested.
        builder.setPageSize("100");
        builder.setPageNumber("1");
        BLSRequest request = builder.build();
        request(MineService.getInstance(), request)
                .then(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object o) {
                        // The whole success payload becomes one MineCouponBean, which is handed to
                        // subscribers as is.
                        MineCouponBean bean = GsonUtils.gsonToBean(o.toString(), MineCouponBean.class);
                        couponEvent.setEnabled(true);
                        couponEvent.setCoupon(bean);
                        eventBus.post(couponEvent);
                        return null;
                    }
                })
                .fail(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object o) {
                        // String.valueOf turns a null payload into the text "null" instead of
                        // throwing, unlike the handlers that call toString.
                        ErrorBean bean = ConvertUtils.jsonToBean(String.valueOf(o), ErrorBean.class);
                        couponEvent.setEnabled(false);
                        couponEvent.setMessage(bean.getMsg());
                        eventBus.post(couponEvent);
                        return null;
                    }
                });
    }

    /**
     * 查询会员信息
     */
    public void loadMemberCenter() {
        // Key "58" selects the member-center builder, which needs no parameters.
        MineMemberCenterInfoBuilder builder = (MineMemberCenterInfoBuilder) MineService.getInstance().createBuilder("58");
        BLSRequest request = builder.build();
        request(MineService.getInstance(), request)
                .then(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object o) {
                        memberCenterEvent.setSuccess(true);
                        MineMemberCenterResultBean bean = GsonUtils.gsonToBean(o.toString(), MineMemberCenterResultBean.class);
                        // Only the nested member-center bean is forwarded, not the wrapping result
                        // object.
                        memberCenterEvent.setMemberCenter(bean.getMineMemberCenterBean());
                        eventBus.post(memberCenterEvent);
                        return null;
                    }
                })
                .fail(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object o) {
                        memberCenterEvent.setSuccess(false);
                        ErrorBean bean = GsonUtils.gsonToBean(o.toString(), ErrorBean.class);
                        memberCenterEvent.setMessage(bean.getMsg());
                        eventBus.post(memberCenterEvent);
                        return null;
                    }
                });
    }

    /**
     * 获取用户信息
     */
    public void loadUserInfo() {
        MemberInfoBuilder builder = (MemberInfoBuilder) MineService.getInstance().createBuilder("4");
        BLSRequest request = builder.build();
        request(MineService.getInstance(), request)
                .then(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object o) {
                        RisoContext riso = RisoContext.getInstance();
                        // The raw JSON is stored in RisoContext before parsing, so the stored copy
                        // is the server's text even where UserInfo has no matching field.
                        riso.saveUserInfo(o.toString());

                        Gson gson = new Gson();
                        // The same text is parsed again into a UserInfo for subscribers.
                        UserInfo userInfo = gson.fromJson(o.toString(), UserInfo.class);
                        memberInfoEvent.setUserInfo(userInfo);
                        eventBus.post(memberInfoEvent);
                        return null;
                    }
                })
                .fail(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object o) {

                        // On failure no event is posted and the stored user info is left
                        // unchanged, so subscribers get no notice of the error.
                        return null;
                    }
                });
    }

    /**
     * 加载我的待支付订单
     */
    public void loadWaitPayOrders() {
        // Key "27" selects the unpaid-orders builder, which is sent without extra parameters.
        MineWaitPayOrderBuilder builder = (MineWaitPayOrderBuilder) MineService.getInstance().createBuilder("27");
        BLSRequest request = builder.build();
        request(MineService.getInstance(), request)
                .then(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object o) {
                        waitPayEvent.setSuccess(true);
                        // The payload is parsed into a MineOrderListBean only after the success
                        // flag is set.
                        MineOrderListBean bean = GsonUtils.gsonToBean(o.toString(), MineOrderListBean.class);
                        waitPayEvent.setData(bean);
                        eventBus.post(waitPayEvent);
                        return null;
                    }
                })
                .fail(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object o) {
                        // As in the coupon failure path, String.valueOf keeps a null payload from
                        // throwing before parsing.
                        ErrorBean errorBean = ConvertUtils.jsonToBean(String.valueOf(o), ErrorBean.class);
                        waitPayEvent.setSuccess(false);
                        waitPayEvent.setMessage(errorBean.getMsg());
                        eventBus.post(waitPayEvent);
                        return null;
                    }
                });
    }
}
