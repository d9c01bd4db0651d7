/*
 * Holds the catering category list for a first-level catering list page. The list is stored and
 * returned by reference, with no copy, null check or default.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.List;

/**
 * 餐饮一级分类列表页面数据
 */
public class SsofCateringListBean extends RisoBean {
    private List<SsofCateringCategoryBean> cateringCategoryList;

    public List<SsofCateringCategoryBean> getCateringCategoryList() {
        return cateringCategoryList;
    }

    public void setCateringCategoryList(List<SsofCateringCategoryBean> cateringCategoryList) {
        this.cateringCategoryList = cateringCategoryList;
    }
}
