/*
 * Describes one food category: its id, its name and the products listed under it, each product a
 * FoodsTypeListItemBean.
 */
package com.ixrarex.riso.food.bean;

import com.prinotix.riso.common.bean.BaseBean;

import java.util.ArrayList;

public class FoodsTypeListBean extends BaseBean {
    private String categoryId;
    private String categoryName;
    /**
     * Held by reference and null until set, so callers iterating it should check for null first.
     */
    private ArrayList<FoodsTypeListItemBean> categoryProductList;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public ArrayList<FoodsTypeListItemBean> getCategoryProductList() {
        return categoryProductList;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryProductList(ArrayList<FoodsTypeListItemBean> categoryProductList) {
        this.categoryProductList = categoryProductList;
    }
}
