/*
 * Top-level supermarket category data: a banner described by icon, name and URL strings, and a
 * list of CategoryBean entries, each nesting its own CategoryDetailBean children. All fields use
 * plain getters and setters.
 */
package com.ixrarex.riso.supermarket.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.List;

/**
 * @Description 超市分类实体
 */
public class SupermarketCategoryBean extends RisoBean {

    private String bannerIcon;
    private String bannerName;
    private String bannerUrl;
    /**
     * Null until set; holds the first-level CategoryBean objects, each with its own selectPosition
     * and child list.
     */
    private List<CategoryBean> categoryList;

    public String getBannerIcon() {
        return bannerIcon;
    }

    public void setBannerIcon(String bannerIcon) {
        this.bannerIcon = bannerIcon;
    }

    public String getBannerName() {
        return bannerName;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public List<CategoryBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryBean> categoryList) {
        this.categoryList = categoryList;
    }

}
