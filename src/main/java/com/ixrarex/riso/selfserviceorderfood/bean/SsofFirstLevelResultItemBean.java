/*
 * Describes one first-level category entry: its banner, id, name and description, a second-level
 * indicator, normal and selected image addresses, and the parent category id. Every accessor is a
 * plain get or set with no defaulting, so unset fields read as null.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class SsofFirstLevelResultItemBean extends RisoBean {
    /*商品轮播图*/
    private SsofBannerBoBean bannerBo;
    /*商品分类ID*/
    private String categoryId;
    /*商品分类名称*/
    private String categoryName;
    /*商品分类描述信息*/
    private String categoryNameDescribe;
    /*是否有二级数据*/
    private String childClassBos;
    /*图片地址*/
    private String imageURL;
    /*选中状态图片地址*/
    private String imageURlCheck;
    /*父类别编号*/
    private String parentCategoryId;

    /**
     * Banner object returned by reference. Changes to it show through this item.
     */
    public SsofBannerBoBean getBannerBo() {
        return bannerBo;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryNameDescribe() {
        return categoryNameDescribe;
    }

    /**
     * According to its field doc, this String signals whether second-level data exists rather than
     * holding the child entries themselves. The class does not interpret the value.
     */
    public String getChildClassBos() {
        return childClassBos;
    }

    /**
     * Image for the unselected state. The view is expected to switch to imageURlCheck when the
     * category is selected.
     */
    public String getImageURL() {
        return imageURL;
    }

    /**
     * Selected-state image. The accessor keeps the field's mixed-case spelling, so the getter is
     * named getImageURlCheck rather than following the casing of imageURL.
     */
    public String getImageURlCheck() {
        return imageURlCheck;
    }

    /**
     * Parent category id as text. Nothing here checks that it refers to an existing category or
     * differs from categoryId.
     */
    public String getParentCategoryId() {
        return parentCategoryId;
    }

    public void setBannerBo(SsofBannerBoBean bannerBo) {
        this.bannerBo = bannerBo;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryNameDescribe(String categoryNameDescribe) {
        this.categoryNameDescribe = categoryNameDescribe;
    }

    public void setChildClassBos(String childClassBos) {
        this.childClassBos = childClassBos;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setImageURlCheck(String imageURlCheck) {
        this.imageURlCheck = imageURlCheck;
    }

    public void setParentCategoryId(String parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }
}
