/*
 * Gathers a home page's content: four lists of HomePagePicTypeBean for banner, everyday, icon and
 * solar terms entries, and three single HomePageListItemBean values, each set and returned as is.
 * The single values themselves hold picture-type lists, so picture entries are reached both
 * directly and through them.
 */
package com.ixrarex.riso.shell.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.List;

public class HomePageDataBean extends RisoBean {
    /**
     * The list setters keep the caller's list, so later changes to it are seen through the
     * getters, and a null list stays null.
     */
    private List<HomePagePicTypeBean> bannerList;
    private List<HomePagePicTypeBean> everyDayList;
    private List<HomePagePicTypeBean> iconList;
    private HomePageListItemBean producchef;//大厨秘制
    /**
     * productBean, productfinetea and producchef are separate slots, and nothing stops one item
     * from being set into more than one.
     */
    private HomePageListItemBean productBean;
    private HomePageListItemBean productfinetea;
    private List<HomePagePicTypeBean> solarTermsList;

    public List<HomePagePicTypeBean> getBannerList() {
        return this.bannerList;
    }

    public List<HomePagePicTypeBean> getEveryDayList() {
        return this.everyDayList;
    }

    public List<HomePagePicTypeBean> getIconList() {
        return this.iconList;
    }

    public HomePageListItemBean getProducchef() {
        return this.producchef;
    }

    public HomePageListItemBean getProductBean() {
        return this.productBean;
    }

    public HomePageListItemBean getProductfinetea() {
        return this.productfinetea;
    }

    public List<HomePagePicTypeBean> getSolarTermsList() {
        return this.solarTermsList;
    }

    public void setBannerList(List<HomePagePicTypeBean> bannerList) {
        this.bannerList = bannerList;
    }

    public void setEveryDayList(List<HomePagePicTypeBean> everyDayList) {
        this.everyDayList = everyDayList;
    }

    public void setIconList(List<HomePagePicTypeBean> iconList) {
        this.iconList = iconList;
    }

    public void setProducchef(HomePageListItemBean producchef) {
        this.producchef = producchef;
    }

    public void setProductBean(HomePageListItemBean productBean) {
        this.productBean = productBean;
    }

    public void setProductfinetea(HomePageListItemBean productfinetea) {
        this.productfinetea = productfinetea;
    }

    public void setSolarTermsList(List<HomePagePicTypeBean> solarTermsList) {
        this.solarTermsList = solarTermsList;
    }
}
