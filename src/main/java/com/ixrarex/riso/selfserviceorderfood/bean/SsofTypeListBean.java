/*
 * Holds one product category: its name, its ID and the list of SsofTypeListItemBean products in
 * it.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

public class SsofTypeListBean extends RisoBean {
    private String categoryName;//商品类别名称
    private String categoryId;//商品类别ID
    /**
     * Declared as ArrayList rather than List, so the setter accepts only an ArrayList or null and
     * callers get the concrete type back. The reference is stored without copying.
     */
    private ArrayList<SsofTypeListItemBean> categoryProductList;//商品列表集合

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public ArrayList<SsofTypeListItemBean> getCategoryProductList() {
        return categoryProductList;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryProductList(ArrayList<SsofTypeListItemBean> categoryProductList) {
        this.categoryProductList = categoryProductList;
    }
}
