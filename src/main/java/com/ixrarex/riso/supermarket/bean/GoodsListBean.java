/*
 * Holds one page of goods-list results: a productList of GoodsListItemBean, a pages value and a
 * total count, each with a plain getter and setter.
 */
package com.ixrarex.riso.supermarket.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

/**
 * @Description 商品列表
 */
public class GoodsListBean extends RisoBean {

    /**
     * Kept as a String while total is a long, so any code comparing page counts has to parse this
     * value first.
     */
    private String pages;
    private long total;
    /**
     * Null until set; the getter and the setter pass the ArrayList itself, not a copy.
     */
    private ArrayList<GoodsListItemBean> productList;

    public String getPages() {
        return pages;
    }

    public ArrayList<GoodsListItemBean> getProductList() {
        return productList;
    }

    public long getTotal() {
        return total;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public void setProductList(ArrayList<GoodsListItemBean> productList) {
        this.productList = productList;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
