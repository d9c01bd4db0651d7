/*
 * Groups one food listing response: a banner, a pages value and the list of food items.
 */
package com.ixrarex.riso.food.bean;

import com.prinotix.riso.common.bean.BaseBean;

import java.util.ArrayList;

public class FoodsListBean extends BaseBean {
    private FoodsListBannerBean cateringBanner;
    /**
     * Held as a string, so it needs parsing before any arithmetic.
     */
    private String pages;
    /**
     * Stored and returned by reference, so a caller's changes to the list show through the getter.
     */
    private ArrayList<FoodsListItemBean> productList;

    public FoodsListBannerBean getCateringBanner() {
        return cateringBanner;
    }

    public String getPages() {
        return pages;
    }

    public ArrayList<FoodsListItemBean> getProductList() {
        return productList;
    }

    public void setCateringBanner(FoodsListBannerBean cateringBanner) {
        this.cateringBanner = cateringBanner;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public void setProductList(ArrayList<FoodsListItemBean> productList) {
        this.productList = productList;
    }
}
