/*
 * Holds a page of recommended goods: a recommendProductList of the same GoodsListItemBean used by
 * the main list, plus a pages string, with no total count and no logic.
 */
package com.ixrarex.riso.supermarket.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

/**
 * @Description 推荐商品列表
 */
public class RecommendGoodsListBean extends RisoBean {

    private String pages;
    /**
     * Null until set; the getter hands back this ArrayList, not a copy.
     */
    private ArrayList<GoodsListItemBean> recommendProductList;

    public String getPages() {
        return pages;
    }

    public ArrayList<GoodsListItemBean> getRecommendProductList() {
        return recommendProductList;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public void setRecommendProductList(ArrayList<GoodsListItemBean> recommendProductList) {
        this.recommendProductList = recommendProductList;
    }
}
