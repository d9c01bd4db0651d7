/*
 * Holds a cart's id, total, free-freight amount and line items, and serializes them as a JSON
 * string in toString. Values arrive through the setters or through Gson in the parsers; store has
 * no setter in this class.
 */
package com.bl.riso.service.search.model;

import com.bl.riso.service.BLSBaseModel;
import com.bl.riso.service.model.BLSGoods;
import com.bl.riso.service.model.BLSStore;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * 功能描述：购物车
 */

public class BLSCart extends BLSBaseModel {
    
    public BLSCart(String name) {
        super(name);
    }

    /**
     * Written out under the key shoppingCartId.
     */
    private String cartId;
    // 总价
    private double cartAmount;
    // 免运费总价
    private double freeFreightMoney;
    /**
     * Only written out, as the top-level store entry; the per-line stores are separate objects.
     */
    private BLSStore store;
    /**
     * Each entry becomes one object in the output goodsList array, in list order.
     */
    private List<BLSCartGoods> goodsList;
    
    public void setCartAmount(double cartAmount) {
        this.cartAmount = cartAmount;
    }

    public void setFreeFreightMoney(double freeFreightMoney) {
        this.freeFreightMoney = freeFreightMoney;
    }

    public void setGoodsList(List<BLSCartGoods> goodsList) {
        this.goodsList = goodsList;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    /**
     * goodsList and each line's goods and store are dereferenced here, so all must be set
     * before calling. The store field may be unset.
     */
    @Override
    public String toString() {
        // Built by hand, so the output keys can differ from the field names, such as cartId
        // becoming shoppingCartId.
        JsonObject object = new JsonObject();
        object.addProperty("shoppingCartId", cartId);
        object.addProperty("cartAmount", cartAmount);
        object.addProperty("freeFreightMoney", freeFreightMoney);
        // The store is embedded as its own toString text, so it appears as a string value rather
        // than a nested object.
        object.addProperty("store", store == null ? null : store.toString());
        JsonArray goodsArray = new JsonArray();
        for (BLSCartGoods goods : goodsList) {
            JsonObject goodsObject = new JsonObject();
            
            BLSGoods goodsModel = goods.getGoods();
            JsonObject modelObject = new JsonObject();
            modelObject.addProperty("goodsId", goodsModel.getGoodsId());
            modelObject.addProperty("goodsName", goodsModel.getGoodsName());
            modelObject.addProperty("mdmGoodsSid", goodsModel.getMdmGoodsSid());
            // Key names differ from the getters here: limitBuyPersonCount, yuntype and is7Return.
            modelObject.addProperty("limitBuyPersonCount", goodsModel.getLimitBuyCount());
            modelObject.addProperty("goodsImgUrl", goodsModel.getImageUrl());
            modelObject.addProperty("yuntype", goodsModel.getYunType());
            modelObject.addProperty("goodsPrice", goodsModel.getGoodsPrice());
            modelObject.addProperty("marketPrice", goodsModel.getMarketPrice());
            modelObject.addProperty("promotionPrice", goodsModel.getPromotionPrice());
            modelObject.addProperty("goodsType", goodsModel.getGoodsType());
            modelObject.addProperty("is7Return", goodsModel.isSevenDayReturn());
            goodsObject.add("goods", modelObject);
            
            BLSStore store = goods.getStore();
            JsonObject storeObject = new JsonObject();
            // Reads lineNumber, shopCode and storeCode from each line's own store.
            storeObject.addProperty("lineNumber", store.getLineNumber());
            storeObject.addProperty("shopCode", store.getShopCode());
            storeObject.addProperty("storeCode", store.getStoreCode());
            goodsObject.add("store", storeObject);
            
            goodsObject.addProperty("lineNumber", goods.getLineNumber());
            goodsObject.addProperty("checked", goods.isChecked());
            goodsObject.addProperty("goodsNumber", goods.getGoodsNumber());
            goodsArray.add(goodsObject);
        }
        object.add("goodsList", goodsArray);
        
        // A default Gson instance is created on each call to render the tree.
        Gson g = new Gson();
        return g.toJson(object);
    }
    
}
