/*
 * Builds request "22" from chained setters for goods items, coupons, ecp, points and a
 * free-postage flag. It also adds a fixed isAutoOrder of "2" and the current store id.
 */
package com.ixrarex.riso.scanbuy.service.builder;

import com.ixrarex.riso.coupon.bean.CouponInfoBean;
import com.ixrarex.riso.scanbuy.bean.ScanBuyGoodsItemBean;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class ScanBuyVerifyGoodsBuilder extends RisoRequestBuilder {
    private ArrayList<ScanBuyGoodsItemBean> goodsItems;
    private List<CouponInfoBean> couponInfos;
    private String ecp;
    private String isFreePostage;
    /**
     * Every input is optional: unset strings are sent as JSON null, and unset lists as the string
     * "null".
     */
    private String points;

    public ScanBuyVerifyGoodsBuilder setGoodsItems(ArrayList<ScanBuyGoodsItemBean> goodsItems) {
        this.goodsItems = goodsItems;
        return this;
    }

    public ScanBuyVerifyGoodsBuilder setCouponInfos(List<CouponInfoBean> couponInfos) {
        this.couponInfos = couponInfos;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject json = new JsonObject();
        // The store info is read from RisoContext when build runs, so a store must be set before
        // this builder is built.
        json.addProperty("storeId", RisoContext.getInstance().getStoreInfo().getPkStoreId());
        json.addProperty("ecp", ecp);
        json.addProperty("points", points);
        // Coupons and goods are each Gson-encoded into a string, and the goods list is sent under
        // the key itemMap.
        json.addProperty("couponInfo", new Gson().toJson(couponInfos));
        json.addProperty("isFreePostage", isFreePostage);
        json.addProperty("itemMap", new Gson().toJson(goodsItems));
        json.addProperty("isAutoOrder", "2");
        addCommonParams(json);
        configure("22");
        return super.build();
    }

    public ScanBuyVerifyGoodsBuilder setEcp(String ecp) {
        this.ecp = ecp;
        return this;
    }

    /**
     * Writes to isFreePostage even though the setter name drops the "is" prefix.
     */
    public ScanBuyVerifyGoodsBuilder setFreePostage(String freePostage) {
        isFreePostage = freePostage;
        return this;
    }

    public ScanBuyVerifyGoodsBuilder setPoints(String points) {
        this.points = points;
        return this;
    }
}
