/*
 * Groups one category's buffet products with the category id and name and a start and end index,
 * all set and read through plain accessors with no checks between them.
 */
package com.ixrarex.riso.shell.bean;

import com.ixrarex.riso.selfserviceorderfood.bean.SsofBuffetProductItemBean;
import com.prinotix.riso.common.bean.RisoBean;

import java.util.List;

public class BuffetProductBean extends RisoBean {
    private String categoryId;
    private String categoryName;
    /**
     * startIndex and endIndex are strings and are never compared with each other or with the
     * product list's size, so nothing here keeps them consistent.
     */
    private String endIndex;
    private List<SsofBuffetProductItemBean> productInfos;
    private String startIndex;
    public String getCategoryId() {
        return this.categoryId;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public String getEndIndex() {
        return this.endIndex;
    }

    public List<SsofBuffetProductItemBean> getProductInfos() {
        return this.productInfos;
    }

    public String getStartIndex() {
        return this.startIndex;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setEndIndex(String endIndex) {
        this.endIndex = endIndex;
    }

    /**
     * The list is stored by reference, so later changes to the caller's list show through
     * getProductInfos.
     */
    public void setProductInfos(List<SsofBuffetProductItemBean> productInfos) {
        this.productInfos = productInfos;
    }

    public void setStartIndex(String startIndex) {
        this.startIndex = startIndex;
    }
}
