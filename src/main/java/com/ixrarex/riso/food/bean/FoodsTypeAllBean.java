/*
 * Wraps the full list of food categories, each a FoodsTypeListBean with its own products, behind
 * one getter and setter.
 */
package com.ixrarex.riso.food.bean;

import com.prinotix.riso.common.bean.BaseBean;

import java.util.List;

public class FoodsTypeAllBean extends BaseBean {

    private List<FoodsTypeListBean> cateringCategoryList;

    public List<FoodsTypeListBean> getCateringCategoryList() {
        return cateringCategoryList;
    }

    public void setCateringCategoryList(List<FoodsTypeListBean> cateringCategoryList) {
        this.cateringCategoryList = cateringCategoryList;
    }
}
