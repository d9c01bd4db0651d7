/*
 * Models one cart line: the goods, its store, the line number, the chosen quantity and whether it
 * is selected. The search service's parsers fill it through the setters, and BLSCart reads it back
 * through the getters. toString emits only the quantity, checked flag and line number as JSON.
 */
package com.bl.riso.service.search.model;

import com.bl.riso.service.BLSBaseModel;
import com.bl.riso.service.model.BLSGoods;
import com.bl.riso.service.model.BLSStore;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class BLSCartGoods extends BLSBaseModel {

    public BLSCartGoods(String name) {
        super(name);
    }

    // 商品
    private BLSGoods goods;
    // 购物车明细行号
    private String lineNumber;
    // 选择商品数量
    private int goodsNumber;
    // 门店
    private BLSStore store;
    // 是否被选中
    private boolean checked;

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public void setGoods(BLSGoods goods) {
        this.goods = goods;
    }

    public void setStore(BLSStore store) {
        this.store = store;
    }

    // 选中或不选
    public void setChecked(boolean isChoose) {
        this.checked = isChoose;
    }

    public void setLineNumber(String lineNumber) {
        this.lineNumber = lineNumber;
    }

    public BLSGoods getGoods() {
        return goods;
    }

    // 数量
    public int getGoodsNumber() {
        return goodsNumber;
    }

    // 购物车商品唯一标识
    public String getLineNumber() {
        return lineNumber;
    }

    public BLSStore getStore() {
        return store;
    }

    // 是否选中
    public boolean isChecked() {
        return checked;
    }

    /**
     * Leaves out goods and store, and writes checked under the key isChecked. For example,
     * quantity 2, checked, with line number L1 gives
     * {"goodsNumber":2,"isChecked":true,"lineNumber":"L1"}.
     */
    @Override
    public String toString() {
        JsonObject object = new JsonObject();
        object.addProperty("goodsNumber", goodsNumber);
        object.addProperty("isChecked", checked);
        object.addProperty("lineNumber", lineNumber);
        Gson g = new Gson();
        return g.toJson(object);
    }

}
