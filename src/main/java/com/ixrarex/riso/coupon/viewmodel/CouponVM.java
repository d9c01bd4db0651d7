/*
 * Sends coupon requests and reports each outcome by posting an event object on the app-wide
 * EventBus taken from BaseActivity. The constructor creates each event once, and every callback
 * overwrites fields on that same instance before posting it, so a field not set on one path keeps
 * what an earlier response left there. requestRecommendCoupons posts a plain map through NetHelper
 * with a NetCallBack, while checkCouponUse and loadOrderSalesCoupons get a typed builder from
 * CouponService, build a BLSRequest and attach then and fail handlers to the promise that request
 * returns.
 */
package com.ixrarex.riso.coupon.viewmodel;

import com.ixrarex.riso.coupon.bean.CheckCouponUseBean;
import com.ixrarex.riso.coupon.bean.CheckErrorBean;
import com.ixrarex.riso.coupon.bean.CouponInfoBean;
import com.ixrarex.riso.coupon.bean.CouponListSalesBean;
import com.ixrarex.riso.coupon.bean.CouponRecommmendBean;
import com.ixrarex.riso.coupon.bean.ProductSkuListBean;
import com.ixrarex.riso.coupon.event.CouponOrderEvent;
import com.ixrarex.riso.coupon.event.CouponOrderSalesEvent;
import com.ixrarex.riso.coupon.event.CouponPoupViewEvent;
import com.ixrarex.riso.coupon.event.CouponRecommendEvent;
import com.ixrarex.riso.coupon.service.CouponService;
import com.ixrarex.riso.coupon.service.builder.CouponOrderListBuilder;
import com.ixrarex.riso.coupon.service.builder.CouponPuopViewBuilder;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.ErrorBean;
import com.prinotix.riso.common.bean.ProductSkuItemBean;
import com.prinotix.riso.common.callback.NetCallBack;
import com.prinotix.riso.common.utils.GsonUtils;
import com.prinotix.riso.common.utils.NetHelper;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.network.okhttp.entity.ResponseEntity;
import com.bl.riso.service.BLSRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CouponVM extends BaseViewModel {

    //事件总线
    private EventBus eventBus = BaseActivity.eventBus;
    private CouponOrderEvent couponOrderEvent;
    private CouponOrderSalesEvent  couponOrderSalesEvent;
    //校验结果事件
    private CouponPoupViewEvent couponPoupViewEvent;
    //推荐结果事件
    private CouponRecommendEvent couponRecommendEvent;




    /**
     * Events are created once here rather than per request, so for a given request type every post
     * from this view model, success or failure, hands subscribers the same object.
     */
    public CouponVM(){
        couponOrderEvent = new CouponOrderEvent();
        couponOrderSalesEvent = new CouponOrderSalesEvent();
        couponPoupViewEvent = new CouponPoupViewEvent();
        couponRecommendEvent = new CouponRecommendEvent();
    }
    /**
     * 请求推荐优惠券
     */
    public void requestRecommendCoupons(List<ProductSkuItemBean> productInfos ,String orderSource){
        Map<String,Object> map = new HashMap<>();
        map.put("channelId",orderSource);
        map.put("memberId", RisoContext.getInstance().getMemberId());
        // When productInfos is null the key is left out of the map instead of being put with a
        // null value.
        if(productInfos != null){
            map.put("productInfos",productInfos);
        }
        NetHelper.postMap("/coupon/getRecommendCoupon.json", map, new NetCallBack<CouponRecommmendBean>() {
            // Any entity routed to handleEntity is reported as a failure, and the bean is reset to
            // null so a subscriber never reads a recommendation left from an earlier success.
            @Override
            public void handleEntity(ResponseEntity entity) {
                couponRecommendEvent.setSuccess(false);
                couponRecommendEvent.setRecommendBean((CouponRecommmendBean)null);
                eventBus.post(couponRecommendEvent);
            }

            @Override
            public void onSuccess(CouponRecommmendBean result) {
                couponRecommendEvent.setSuccess(true);
                couponRecommendEvent.setRecommendBean(result);
                eventBus.post(couponRecommendEvent);
            }
        });
    }
    /**
     * 试算接口，校验所选优惠券能否使用
     */
    public void checkCouponUse(List<String> couponCodes , List<ProductSkuListBean> productSkuList) {


        // The builder is looked up by type constant and cast, so if popupViewType mapped to
        // another builder class this line would throw ClassCastException.
        CouponPuopViewBuilder builder = (CouponPuopViewBuilder)CouponService.getInstance().createBuilder(CouponService.popupViewType);
        // Unlike loadOrderSalesCoupons, the channel code here is a fixed literal rather than a
        // parameter.
        builder.setChannelCode("BL0201");
        builder.setProductSkuList(productSkuList);
        builder.setCouponCodes(couponCodes);
        BLSRequest request = builder.build();


        // The then handler parses its argument as CheckCouponUseBean and the fail handler parses
        // it as CheckErrorBean, both through o.toString().
        request(CouponService.getInstance(), request).then(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object o) {
                CheckCouponUseBean checkCouponUseBean = GsonUtils.gsonToBean(o.toString(), CheckCouponUseBean.class);
                // The success path sets data but leaves checkError untouched, so after a failure
                // then a success the event carries both, and only the success flag tells the cases
                // apart.
                couponPoupViewEvent.setSuccess(true);
                couponPoupViewEvent.setData(checkCouponUseBean);
                eventBus.post(couponPoupViewEvent);
                return null;
            }
        }).fail(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object o) {
                //返回错误状态
                couponPoupViewEvent.setSuccess(false);
                // The failure body is parsed as CheckErrorBean rather than the generic ErrorBean
                // used elsewhere, so the event carries the check-specific error structure.
                CheckErrorBean errorBean = GsonUtils.gsonToBean(o.toString(), CheckErrorBean.class);
                couponPoupViewEvent.setCheckError(errorBean);
                eventBus.post(couponPoupViewEvent);
                return null;
            }
        });

    }

    /**
     * 获取优惠券列表
     */
    public void loadOrderSalesCoupons(List<ProductSkuItemBean> productSkus, List<CouponInfoBean> couponInfoList , String channelCode , boolean isSelect){
        CouponOrderListBuilder builder = (CouponOrderListBuilder)CouponService.getInstance().createBuilder(CouponService.orderListType);
        builder.setCouponInfos(couponInfoList);
        builder.setSkuItems(productSkus);
        builder.setChannelId(channelCode);
        BLSRequest request = builder.build();
        request(CouponService.getInstance(), request).then(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object o) {
                CouponListSalesBean couponListSalesBeans = GsonUtils.gsonToBean(o.toString(), CouponListSalesBean.class);
                // Success needs a non-null bean and a non-empty couponList; for example a response
                // whose couponList is empty posts success false with the message 暂无优惠券 and leaves
                // salesList as an earlier response set it.
                if (couponListSalesBeans != null && couponListSalesBeans.getCouponList() != null && couponListSalesBeans.getCouponList().size() > 0) {
                    couponOrderSalesEvent.setSuccess(true);
                    couponOrderSalesEvent.setSalesList(couponListSalesBeans.getCouponList());
                } else {
                    couponOrderSalesEvent.setSuccess(false);
                    couponOrderSalesEvent.setMessage("暂无优惠券");
                }
                // isSelect is captured from the method argument and copied onto the event on both
                // the then and fail paths, so every post echoes the caller's flag.
                couponOrderSalesEvent.setSelected(isSelect);
                eventBus.post(couponOrderSalesEvent);
                return null;
            }

        }).fail(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object o) {
                couponOrderSalesEvent.setSuccess(false);
                couponOrderSalesEvent.setSelected(isSelect);
                // Plain request failures are parsed as ErrorBean and only its msg is forwarded as
                // the event message.
                ErrorBean errorBean = GsonUtils.gsonToBean(o.toString() , ErrorBean.class);
                couponOrderSalesEvent.setMessage(errorBean.getMsg());
                eventBus.post(couponOrderSalesEvent);
                return null;
            }
        });
    }

}
