/*
 * Builds an order-verification request from the selected goods, coupons, points, an ecp value, a
 * free-postage flag and a delivery type. The chained setters, declared both before and after
 * build, only store values. build reads them all at once, adds the store id from RisoContext and a
 * constant auto-order flag, and serializes the coupon and goods lists to JSON strings.
 */
package com.ixrarex.riso.selfserviceorderfood.service.builder;

import com.ixrarex.riso.coupon.bean.CouponInfoBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofGoodsItemBean;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class SsofVerifyGoodsBuilder extends RisoRequestBuilder {
    private ArrayList<SsofGoodsItemBean> goodsItems;//购物车下单商品列表
    private List<CouponInfoBean> coupons;//优惠券信息
    private String points;//使用的积分
    /**
     * Set through setEcp and sent under the key ecp.
     */
    private String ecp;
    private String isFreePostage;//是否包邮
    private String deliveryType; //订单配送方式


    public SsofVerifyGoodsBuilder setGoodsItems(ArrayList<SsofGoodsItemBean> goodsItems) {
        this.goodsItems = goodsItems;
        return this;
    }

    public SsofVerifyGoodsBuilder setCoupons(List<CouponInfoBean> coupons) {
        this.coupons = coupons;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject optVar = new JsonObject();
        // Store id comes from RisoContext at build time, not from a setter.
        optVar.addProperty("storeId",RisoContext.getInstance().getStoreInfo().getPkStoreId());
        optVar.addProperty("ecp",ecp);
        optVar.addProperty("deliveryType",deliveryType);
        optVar.addProperty("points",points);
        optVar.addProperty("isAutoOrder","1");
        // A coupon list that was never set is sent as the string "null", not omitted.
        optVar.addProperty("couponInfo", new Gson().toJson(coupons));
        optVar.addProperty("isFreePostage",isFreePostage);
        // The key is itemMap, but the value is the goods list serialized as a JSON array string.
        optVar.addProperty("itemMap",new Gson().toJson(goodsItems));
        addCommonParams(optVar);
        configure("114");
        return super.build();
    }

    public SsofVerifyGoodsBuilder setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
        return this;
    }

    public SsofVerifyGoodsBuilder setEcp(String ecp) {
        this.ecp = ecp;
        return this;
    }

    /**
     * Writes isFreePostage; the setter name drops the "is" prefix.
     */
    public SsofVerifyGoodsBuilder setFreePostage(String freePostage) {
        isFreePostage = freePostage;
        return this;
    }

    public SsofVerifyGoodsBuilder setPoints(String points) {
        this.points = points;
        return this;
    }
}
