/*
 * Wraps one ArrayList of HomePageListItemBean, cmsAdvPositionInfo, which the setter stores by
 * reference and the getter returns unchanged; it is null until set.
 */
package com.ixrarex.riso.shell.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

public class HomePageListBean extends RisoBean {
    private ArrayList<HomePageListItemBean> cmsAdvPositionInfo;

    public ArrayList<HomePageListItemBean> getCmsAdvPositionInfo() {
        return this.cmsAdvPositionInfo;
    }

    public void setCmsAdvPositionInfo(ArrayList<HomePageListItemBean> cmsAdvPositionInfo) {
        this.cmsAdvPositionInfo = cmsAdvPositionInfo;
    }
}
