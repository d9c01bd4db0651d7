/*
 * Holds three lists of HomePageListItemBean named head, moddle and bottom, each replaced wholesale
 * by its setter and returned as stored.
 */
package com.ixrarex.riso.shell.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.List;

public class HomeInfoBean extends RisoBean {
    private List<HomePageListItemBean> bottomList;
    private List<HomePageListItemBean> headList;
    /**
     * Each list is independent and may be null or empty, and nothing here prevents the same item
     * from appearing in more than one list.
     */
    private List<HomePageListItemBean> moddleList;

    public List<HomePageListItemBean> getBottomList() {
        return this.bottomList;
    }

    public List<HomePageListItemBean> getHeadList() {
        return this.headList;
    }

    public List<HomePageListItemBean> getModdleList() {
        return this.moddleList;
    }

    public void setBottomList(List<HomePageListItemBean> bottomList) {
        this.bottomList = bottomList;
    }

    public void setHeadList(List<HomePageListItemBean> headList) {
        this.headList = headList;
    }

    public void setModdleList(List<HomePageListItemBean> moddleList) {
        this.moddleList = moddleList;
    }
}
