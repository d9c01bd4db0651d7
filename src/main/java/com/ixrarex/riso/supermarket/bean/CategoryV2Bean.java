/*
 * Plain data holder for a category in its V2 form: an id, a name, a selection index and a
 * supermarketCategoryList of CategoryDetailBean entries, each with a getter and setter and no
 * checks.
 */
package com.ixrarex.riso.supermarket.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.List;

/**
 * @Description 超市分类实体(V2)
 */
public class CategoryV2Bean extends RisoBean {

    private String categoryId;

    private String categoryName;

    /**
     * Defaults to 0 as an int field; nothing here keeps it within the bounds of
     * supermarketCategoryList.
     */
    private int selectPosition;

    /**
     * Holds the same child type as CategoryBean.sonCategoryList under a different field name; it
     * is null until set, and the getter returns the list itself.
     */
    private List<CategoryDetailBean> supermarketCategoryList;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public List<CategoryDetailBean> getSupermarketCategoryList() {
        return supermarketCategoryList;
    }

    public void setSupermarketCategoryList(List<CategoryDetailBean> supermarketCategoryList) {
        this.supermarketCategoryList = supermarketCategoryList;
    }
}
