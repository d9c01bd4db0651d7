/*
 * Plain data holder for a first-level category: an id, a name, a list of CategoryDetailBean
 * children and a selection index, each with a getter and setter and no logic or checks.
 */
package com.ixrarex.riso.supermarket.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.List;

/**
 * @Description 超市订阶分类实体
 * @ClassName CategoryBean
 */
public class CategoryBean extends RisoBean {

    private String categoryId;     // 一级分类id
    private String categoryName;    // 一级分类名称

    /**
     * Null until set; the getter returns this same list object, so edits made through it change
     * the bean.
     */
    private List<CategoryDetailBean> sonCategoryList;

    /**
     * An int, so it reads 0 until set; nothing here ties it to the size of sonCategoryList.
     */
    private int selectPosition;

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

    public List<CategoryDetailBean> getSonCategoryList() {
        return sonCategoryList;
    }

    public void setSonCategoryList(List<CategoryDetailBean> sonCategoryList) {
        this.sonCategoryList = sonCategoryList;
    }
}
