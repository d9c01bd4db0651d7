/*
 * Holds one page of products for a category together with the page count. The pages value is a
 * String, so paging code must parse it before comparing it with a page number.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

/**
 * 分类商品列表实体封装类
 */
public class SsofFoodListBean extends RisoBean {

    /*分类商品信息*/
    private ArrayList<SsofCategoryProductBean> categoryProductList;
    /*页数*/
    private String pages;

    /**
     * Returns the stored list by reference, so any edits a caller makes affect this bean.
     */
    public ArrayList<SsofCategoryProductBean> getCategoryProductList() {
        return categoryProductList;
    }

    public String getPages() {
        return pages;
    }

    public void setCategoryProductList(ArrayList<SsofCategoryProductBean> categoryProductList) {
        this.categoryProductList = categoryProductList;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }
}
