/*
 * Groups a list of GoodsDetailMaterialOtherBean items, a list of extra material names as strings,
 * and a total price string. totalPrice is stored separately, so it is not recomputed when the item
 * list changes.
 */
package com.prinotix.riso.goodsdetail.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

/**
 * 功能描述：食材其它清单
 */

public class GoodsDetailMaterialProductListBean extends RisoBean {
    private ArrayList<GoodsDetailMaterialOtherBean> materialProductList;
    private ArrayList<String> otherMaterials;
    private String totalPrice;

    public ArrayList<GoodsDetailMaterialOtherBean> getMaterialProductList() {
        return materialProductList;
    }

    public ArrayList<String> getOtherMaterials() {
        return otherMaterials;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    /**
     * Keeps the passed list itself, not a copy, so later edits to that list show through the
     * getter.
     */
    public void setMaterialProductList(ArrayList<GoodsDetailMaterialOtherBean> materialProductList) {
        this.materialProductList = materialProductList;
    }

    public void setOtherMaterials(ArrayList<String> otherMaterials) {
        this.otherMaterials = otherMaterials;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
