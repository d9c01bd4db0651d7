/*
 * Carries the keyword and category id an H5 page supplies to open a goods list. Either may be
 * null, and nothing here checks that one of them is present.
 */
package com.prinotix.riso.common.bean;

/**
 * H5 打开商品列表的参数
 */
public class JsSearchGoodsListBean extends RisoBean {
    private String keywords;
    private String categoryId;

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
